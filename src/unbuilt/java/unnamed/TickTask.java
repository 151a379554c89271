/*
 * Pooled task whose onRecycle releases the HttpCall it was built with.
 */
package unnamed;

public final class TickTask extends PoolableTask {
    public final HttpCall controller;

    public TickTask(HttpCall call) {
        this.controller = call;
    }

    @Override // unnamed.PoolableTask
    public final void onRecycle() {
        this.controller.release();
    }
}
