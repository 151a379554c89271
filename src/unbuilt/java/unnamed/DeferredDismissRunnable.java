/*
 * Retries a LoadingPanel update after a delay, but only while the panel still has attempts left,
 * is still on the same request id, and its popup is not showing; a newer request makes the run do
 * nothing.
 */
package unnamed;

public final class DeferredDismissRunnable implements Runnable {
    public final LoadingPanel panel;
    public final long requestId;

    public DeferredDismissRunnable(LoadingPanel loadingPanel, long requestId) {
        this.panel = loadingPanel;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        LoadingPanel loadingPanel = this.panel;
        if (loadingPanel.attempts < loadingPanel.maxAttempts && loadingPanel.requestId == this.requestId && !loadingPanel.popup.isShowing()) {
            loadingPanel.update(true);
        }
    }
}
