package unnamed;

import androidx.biometric.BiometricPrompt;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes BiometricAuthenticator.authenticate once the prompt ends: with the
 * AuthenticationResult when the user is recognised, with null when the prompt ends with an
 * error (cancelled, locked out, nothing enrolled). A single rejected attempt leaves the prompt
 * open, so it resumes nothing. A successful Kotlin Result is the value itself, so resumeWith
 * takes the value as it is.
 */
public final class AuthCallback extends BiometricPrompt.AuthenticationCallback {

    public final CancellableContinuation continuation;

    public AuthCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        if (continuation.isActive()) {
            continuation.resumeWith(result);
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (continuation.isActive()) {
            continuation.resumeWith(null);
        }
    }
}
