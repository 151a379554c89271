package unnamed;

/**
 * What TaskRunnable kind 1 runs: a target holding work that waits to be dispatched. Only this
 * member is called on it (TaskRunnable kind 1); the other files that use the name
 * (DispatchingCallback's back-navigation dispatcher, BiometricAuthenticator2's view-model
 * provider) mean other classes.
 */
public interface ActionModeCallbackHolder {

    /** Dispatches the work that is waiting. */
    void dispatchPending();
}
