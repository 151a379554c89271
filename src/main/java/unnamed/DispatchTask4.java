package unnamed;

import androidx.biometric.BiometricManager;

import sh.haven.app.tasker.TaskerEditActivity;

/**
 * The kinds of the merged zero-argument action that built parts use (the first commit's full
 * class, with its other kinds, waits in src/unbuilt): tag 5 tells whether strong biometrics can
 * authenticate on the BiometricAuthenticator's context; tag 8 cancels the Tasker action editor.
 */
public final class DispatchTask4 implements ValueProducer {
    public final byte tag;
    public final Object target;

    public DispatchTask4(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object produce() {
        byte tag = this.tag;
        // Used only by case 5 as its true result.
        boolean hasPendingClientCalls = true;
        Object target = this.target;
        switch (tag) {
            case 5:
                // True only when canAuthenticate(15) (BIOMETRIC_STRONG) returns 0.
                return BiometricManager.from(((BiometricAuthenticator) target).context).canAuthenticate(15) != 0 ? false : hasPendingClientCalls;
            case 8:
                TaskerEditActivity editActivity = (TaskerEditActivity) target;
                int stable = TaskerEditActivity.stable;
                editActivity.setResult(0);
                editActivity.finish();
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("DispatchTask4 tag " + tag);
        }
    }

    /** produce under the name the sudo unlocker's caller uses. */
    public final Object isEnabled() {
        return produce();
    }
}
