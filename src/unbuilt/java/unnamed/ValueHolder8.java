/*
 * Provides a fixed TrueSentinel value given at construction and always reports itself as not
 * complete.
 */
package unnamed;

public final class ValueHolder8 implements ValueProvider {

    public final TrueSentinel value;

    public ValueHolder8(TrueSentinel value) {
        this.value = value;
    }

    @Override
    public final boolean isComplete() {
        return false;
    }

    @Override
    public final TrueSentinel getValue() {
        return this.value;
    }
}
