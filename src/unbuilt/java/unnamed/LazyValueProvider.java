/*
 * read ignores the map and returns the value of a Provider3 built once over the given
 * ValueProducer.
 */
package unnamed;

public final class LazyValueProvider implements ValueSource {
    public final Provider3 state;

    public LazyValueProvider(ValueProducer valueProducer) {
        this.state = new Provider3(valueProducer);
    }

    @Override // unnamed.ValueSource
    public final Object read(PersistentMap persistentMap) {
        return this.state.getValue();
    }
}
