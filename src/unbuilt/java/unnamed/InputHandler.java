/*
 * Base for inputs registered with a Dispatcher; dismiss detaches this input and, when it holds the
 * focus, resets the dispatcher's input state.
 */
package unnamed;

public abstract class InputHandler {
    public Dispatcher dispatcher;
    public boolean consumed;

    public final void dismiss() {
        Dispatcher multiRoleDelegate = this.dispatcher;
        if (multiRoleDelegate != null) {
            // A consumed input is not reported as dismissed; consumed is cleared at the end in
            // either case.
            if (!this.consumed) {
                multiRoleDelegate.notifyDismissed(this, null);
            }
            InputState inputState = (InputState) multiRoleDelegate.state;
            MultiRoleDelegate delegate = (MultiRoleDelegate) multiRoleDelegate.delegate;
            // The state is reset only when this input is the focused one and current is -1: the
            // entry is released, or the delegate's action runs when no entry can be made, and the
            // owner is set to INACTIVE.
            if (equals(inputState.currentFocus) && -1 == inputState.current) {
                InputEntry inputEntry = inputState.entry;
                if (inputEntry == null) {
                    inputEntry = inputState.createEntry(-1);
                }
                inputState.entry = null;
                inputState.current = 0;
                inputState.currentFocus = null;
                if (inputEntry == null) {
                    ((DeferredValue) delegate.delegate).action.run();
                } else {
                    inputEntry.release();
                }
                inputState.owner.update(null, FocusState.INACTIVE);
            }
            this.consumed = false;
            return;
        }
        // Reached only when no dispatcher is set.
        mf.throwIllegalStateMessage("This input is not added to any dispatcher.");
    }

    public void onFocusChanged(boolean focused) {
    }
}
