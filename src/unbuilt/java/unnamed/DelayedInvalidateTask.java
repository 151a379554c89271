/*
 * Delayed check that invalidates the host's view only when enough time has passed since the last
 * recorded event: kind 0 needs 3500 ms since lastPressTime, any other kind 3000 ms since
 * lastScrollTime.
 */
package unnamed;

public final class DelayedInvalidateTask implements Runnable {
    public final byte kind;
    public final InvalidatorHost view;

    public DelayedInvalidateTask(InvalidatorHost invalidatorHost, byte b) {
        this.kind = b;
        this.view = invalidatorHost;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Example: a run 3400 ms after the last press returns without invalidating; at
                // 3500 ms or later it invalidates.
                if (System.currentTimeMillis() - this.view.lastPressTime >= 3500) {
                    this.view.view.invalidate();
                    return;
                }
                return;
            default:
                if (System.currentTimeMillis() - this.view.lastScrollTime >= 3000) {
                    this.view.view.invalidate();
                    return;
                }
                return;
        }
    }
}
