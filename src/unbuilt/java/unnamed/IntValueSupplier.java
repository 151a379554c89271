/*
 * Produces source.intValue() boxed as an Integer.
 */
package unnamed;

public final class IntValueSupplier implements ValueProducer {
    public final byte mode;
    public final LazyIntValue source;

    public IntValueSupplier(LazyIntValue source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object produce() {
        int result;
        // Both branches call intValue the same way, so the result does not depend on mode.
        switch (this.mode) {
            case 0:
                result = this.source.intValue();
                break;
            default:
                result = this.source.intValue();
                break;
        }
        return result;
    }
}
