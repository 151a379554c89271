/*
 * Forwards back-gesture completion, cancellation, start and progress to a BackCallback, wrapping
 * start and progress events in CompatBackEvent.
 */
package unnamed;

public final class ForwardingSubscriber extends NavigationCallback {

    public final BackCallback callback;
    public boolean locallyEnabled;

    public ForwardingSubscriber(BackCallback callback, CallbackOwner owner) {
        super();
        // The initial enabled state copies the callback's own flag at construction, and the local
        // flag starts as true.
        boolean enabled = callback.enabled;
        this.owner = owner;
        this.enabled = enabled;
        this.callback = callback;
        this.locallyEnabled = true;
    }

    @Override
    public final void onCompleted() {
        this.callback.handleCompleted();
    }

    @Override
    public final void onCancelled() {
        this.callback.handleCancelled();
    }

    @Override
    public final void onStarted(BackGestureEvent event) {
        CompatBackEvent compatEvent = new CompatBackEvent(event);
        this.callback.handleStarted(compatEvent);
    }

    @Override
    public final void onProgressed(BackGestureEvent event) {
        event.getClass();
        CompatBackEvent compatEvent = new CompatBackEvent(event);
        this.callback.handleProgressed(compatEvent);
    }

    public final void setLocallyEnabled(boolean locallyEnabled) {
        this.locallyEnabled = locallyEnabled;
        // The effective state is on only when both flags are true; for example, enabling locally
        // while the callback is disabled leaves this subscriber off.
        setEnabled(locallyEnabled && this.callback.enabled);
    }
}
