/*
 * Produces the owner's state as a Float: kind 0 reads state.first, any other kind reads
 * state.second, so an int value of 3 becomes 3.0f.
 */
package unnamed;

public final class FloatSupplier implements ValueProducer {

    public final IntStateHolder owner;
    public final byte kind;

    public FloatSupplier(IntStateHolder intStateHolder, byte b) {
        this.kind = b;
        this.owner = intStateHolder;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        IntStateHolder intStateHolder = this.owner;
        return Float.valueOf((float) (b != 0 ? intStateHolder.state.second.getIntValue() : intStateHolder.state.first.getIntValue()));
    }
}
