/*
 * Resolves values from a ComputedValueHolder built around the given callback, which getStore
 * returns; the superclass receives a LocalDefaultProvider created with type 29.
 */
package unnamed;

public final class ContentViewModel extends ValueResolver {
    public final ComputedValueHolder state;

    public ContentViewModel(ResultCallback3 resultCallback3) {
        super(new LocalDefaultProvider((byte) 29));
        this.state = new ComputedValueHolder(resultCallback3);
    }

    @Override // unnamed.ValueResolver
    public final StateStore getStore() {
        return this.state;
    }
}
