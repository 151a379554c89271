package unnamed

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import sh.haven.app.MainActivity

/**
 * Asks the device's biometric or credential in the main window with [title] and [subtitle]:
 * ALLOW when recognised, DENY when the prompt ends otherwise, NO_ACTIVITY with no window to ask in.
 */
suspend fun BiometricAuthenticator.authenticate(title: String, subtitle: String): AuthResult2 {
    val activity = MainActivity.activityRef?.get() ?: return AuthResult2.NO_ACTIVITY
    val result = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<Any?> { continuation ->
            val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), AuthCallback(continuation))
            // 33023 = BIOMETRIC_WEAK | DEVICE_CREDENTIAL, as checkAvailability asks.
            prompt.authenticate(createPromptInfo(33023, title, subtitle))
            continuation.invokeOnCancellation { prompt.cancelAuthentication() }
        }
    }
    return if (result != null) AuthResult2.ALLOW else AuthResult2.DENY
}
