/*
 * Releasing reads the LazyRef's value, casts it to CallDispatcher and disposes it.
 */
package unnamed;

public final class ReleaseTask implements ReleasableTask {
    public final LazyRef serviceProvider;

    public ReleaseTask(LazyRef serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final void release() {
        ((CallDispatcher) serviceProvider.get()).dispose();
    }
}
