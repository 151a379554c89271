/*
 * Forwards biometric prompt errors and results to an owner held through a WeakReference, so the
 * sink does not keep the owner alive. Each post first checks that the owner is still reachable and
 * awaiting a result. It then creates the matching EventDispatcher on the owner if none exists yet,
 * and hands the value over through updateValue.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class EventSink {



    public final WeakReference ownerRef;

    public EventSink(Provider2 owner) {
        owner.getClass();
        this.ownerRef = new WeakReference((Provider2) owner);
    }

    public void postMessage(int errorCode, CharSequence message) {
        // Errors are dropped while the owner is confirming a credential or is not awaiting a
        // result.
        if (ownerRef.get() != null && !((BiometricPromptState) ownerRef.get()).confirmingCredential && ((BiometricPromptState) ownerRef.get()).awaitingResult) {
            BiometricPromptState state;
            state = (BiometricPromptState) ownerRef.get();
            LabelKey msg = new LabelKey(errorCode, message);
            EventDispatcher it = state.errorEvents;
            if (it == null) {
                it = new EventDispatcher();
                state.errorEvents = it;
            }
            BiometricPromptState.updateValue(it, (LabelKey) msg);
        }
    }

    public EventSink(BiometricPromptState owner) {
        this.ownerRef = new WeakReference((BiometricPromptState) owner);
    }
    public void postEvent(AuthResult result) {
        if (ownerRef.get() != null && ((BiometricPromptState) ownerRef.get()).awaitingResult) {
            BiometricPromptState state;
            int transformed;
            int event = result.type;
            // A type of -1 becomes 2 when any of the low 15 authenticator bits is set and
            // isCredentialAllowed is false; otherwise it stays -1, as it does with flags 0.
            if (event == -1) {
                int flags = ((BiometricPromptState) ownerRef.get()).allowedAuthenticators;
                transformed = ((flags & 0x7fff) != 0 && !Strings2.isCredentialAllowed(flags)) ? 2 : -1;
                result = new AuthResult(result.data, transformed);
            }
            state = (BiometricPromptState) ownerRef.get();
            EventDispatcher it = state.resultEvents;
            if (it == null) {
                it = new EventDispatcher();
                state.resultEvents = it;
            }
            BiometricPromptState.updateValue(it, (AuthResult) result);
        }
    }
}
