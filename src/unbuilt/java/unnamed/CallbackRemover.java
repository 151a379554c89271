/*
 * Disposable that, when disposed, removes the stored Runnable's pending callbacks from the host's
 * handler.
 */
package unnamed;

public final class CallbackRemover implements Disposable2 {
    public final HandlerHost host;
    public final Runnable action;

    public CallbackRemover(HandlerHost host, Runnable action) {
        this.host = host;
        this.action = action;
    }

    @Override // unnamed.Disposable2
    public final void dispose() {
        Runnable action = this.action;
        this.host.handler.removeCallbacks(action);
    }
}
