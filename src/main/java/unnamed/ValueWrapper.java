/*
 * Holds one WrappedValue in a final field set by the constructor.
 */
package unnamed;

public final class ValueWrapper
{
    public final WrappedValue value;

    public ValueWrapper(WrappedValue value)
    {
        this.value = value;
    }
}
