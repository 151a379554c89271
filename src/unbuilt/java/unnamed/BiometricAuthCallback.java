/*
 * Adapts the platform biometric prompt callback to an EventSink. Errors pass straight to onError.
 * A failed attempt sets the prompt state's authenticationFailed value to true, but only while the
 * referenced state exists and its prompt is showing. Success unwraps whatever crypto primitive the
 * result carries into a CryptoHolder and hands it, with an authentication type, to onSuccess. Help
 * messages are ignored.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.hardware.biometrics.BiometricPrompt$AuthenticationCallback;
import android.os.Build;
import android.security.identity.IdentityCredential;
import android.security.identity.PresentationSession;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

public final class BiometricAuthCallback extends BiometricPrompt$AuthenticationCallback {

    public final EventSink callback;

    public BiometricAuthCallback(EventSink eventSink) {
        this.callback = eventSink;
    }

    public final void onAuthenticationError(int i, CharSequence charSequence) {
        this.callback.onError(i, charSequence);
    }

    /**
     * Does nothing when the reference is empty or the prompt is not showing.
     */
    public final void onAuthenticationFailed() {
        Reference stateRef = this.callback.stateRef;
        boolean z = true;
        boolean z2 = stateRef.get() != null;
        if (!z2 || !((BiometricPromptState) stateRef.get()).promptShowing) {
            z = false;
        }
        if (z) {
            BiometricPromptState state = (BiometricPromptState) stateRef.get();
            ObservableValue failed = state.authenticationFailed;
            // The observable is created on the first failure and stored back on the state, so
            // later failures reuse the same one.
            if (failed == null) {
                failed = new ObservableValue();
                state.authenticationFailed = failed;
            }
            BiometricPromptState.updateValue(failed, Boolean.TRUE);
        }
    }

    public final void onAuthenticationHelp(int i, CharSequence charSequence) {
    }

    /**
     * holder stays null when the result is null, when it has no crypto object, or when none of the
     * probed primitives is present.
     */
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        CryptoHolder holder = null;
        if (authenticationResult != null) {
            BiometricPrompt.CryptoObject cryptoObject = ExecutorCompat.getCryptoObject(authenticationResult);
            if (cryptoObject != null) {
                // Probes in a fixed order (cipher, then signature, then MAC, then newer types
                // gated by SDK level) and wraps the first non-null one.
                Cipher cipher = ExecutorCompat.getCipher(cryptoObject);
                if (cipher != null) {
                    holder = new CryptoHolder(cipher);
                } else {
                    Signature signature = ExecutorCompat.getSignature(cryptoObject);
                    if (signature != null) {
                        holder = new CryptoHolder(signature);
                    } else {
                        Mac mac = ExecutorCompat.getMac(cryptoObject);
                        if (mac != null) {
                            holder = new CryptoHolder(mac);
                        } else {
                            int sdk = Build.VERSION.SDK_INT;
                            IdentityCredential credential;
                            PresentationSession session;
                            KeyAgreement agreement;
                            // Identity credentials need API 30 and presentation sessions API 33.
                            // Key agreement needs API 36 and an extension version of at least
                            // 3600001. Operation handles need API 35. On API 36 with no key
                            // agreement, control falls through to the operation-handle branch.
                            if (sdk >= 30 && (credential = CredentialHelper.getIdentityCredential(cryptoObject)) != null) {
                                holder = new CryptoHolder(credential);
                            } else if (sdk >= 33 && (session = SessionHelper.getPresentationSession(cryptoObject)) != null) {
                                holder = new CryptoHolder(session);
                            } else if (sdk >= 36 && VersionHelper.getExtensionVersion() >= 3600001 && (agreement = BiometricCompat.getKeyAgreement(cryptoObject)) != null) {
                                holder = new CryptoHolder(agreement);
                            } else if (sdk >= 35) {
                                long handle = CryptoIdHelper.getOperationHandle(cryptoObject);
                                // A handle of 0 is treated as no crypto object.
                                if (handle != 0L) {
                                    holder = new CryptoHolder(handle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The authentication type is read from the result on API 30 and up, and stays -1 there if
        // the result is null. It is -1 on API 29 and 2 below API 29.
        int sdkInt = Build.VERSION.SDK_INT;
        int authenticationType = -1;
        if (sdkInt >= 30) {
            if (authenticationResult != null) {
                authenticationType = CredentialHelper.getAuthenticationType(authenticationResult);
            }
        } else if (sdkInt != 29) {
            authenticationType = 2;
        }
        this.callback.onSuccess(new AuthResult(holder, authenticationType));
    }
}
