/*
 * A modifier node that adds itself to the broadcaster's callbacks while attached and removes
 * itself on detach. It never asks to be invalidated automatically.
 */
package unnamed;

public final class InvalidatingNode extends ModifierNode {
    public CallbackBroadcaster broadcaster;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        CallbackBroadcaster callbackBroadcaster = this.broadcaster;
        // A null broadcaster leaves the node attached without any registration, and detach then
        // does nothing.
        if (callbackBroadcaster != null) {
            callbackBroadcaster.callbacks.unregister(this);
        }
        if (callbackBroadcaster != null) {
            // The node is unregistered just before it is registered, so each attach ends with a
            // single fresh registration step.
            callbackBroadcaster.callbacks.register(this);
        }
        this.broadcaster = callbackBroadcaster;
    }

    @Override
    public final void onDetach() {
        CallbackBroadcaster callbackBroadcaster = this.broadcaster;
        if (callbackBroadcaster != null) {
            callbackBroadcaster.callbacks.unregister(this);
        }
    }
}
