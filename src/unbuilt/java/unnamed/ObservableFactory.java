/*
 * Produces a new object from the owner on each call, chosen by variant: for 0, an ObserverCallback
 * registered on the owner's lifecycle; otherwise, a DeferredValue around a TaskDispatcher.
 */
package unnamed;

public final class ObservableFactory implements ValueProducer {
    public final byte variant;
    public final ResourceReleaser owner;

    public ObservableFactory(ResourceReleaser resourceReleaser, byte variant) {
        this.variant = variant;
        this.owner = resourceReleaser;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        switch (this.variant) {
            case 0:
                ObserverCallback observerCallback = new ObserverCallback();
                // Each call registers one more observer, so repeated calls add more than one.
                this.owner.lifecycle().addObserver(observerCallback);
                return observerCallback;
            default:
                return new DeferredValue(new TaskDispatcher(this.owner, (byte) 15));
        }
    }
}
