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
 * With a [crypto] object the prompt unlocks it, asking a strong biometric alone (15 = BIOMETRIC_STRONG),
 * as BiometricAuthenticator.authenticate allows crypto only then.
 */
suspend fun BiometricAuthenticator.authenticate(title: String, subtitle: String?, crypto: BiometricPrompt.CryptoObject? = null): AuthResult2 {
    val activity = MainActivity.activityRef?.get() ?: return AuthResult2.NO_ACTIVITY
    val result = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<Any?> { continuation ->
            val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), AuthCallback(continuation))
            // 33023 = BIOMETRIC_WEAK | DEVICE_CREDENTIAL, as checkAvailability asks.
            if (crypto != null) prompt.authenticate(createPromptInfo(15, title, subtitle), crypto)
            else prompt.authenticate(createPromptInfo(33023, title, subtitle))
            continuation.invokeOnCancellation { prompt.cancelAuthentication() }
        }
    }
    return if (result != null) AuthResult2.ALLOW else AuthResult2.DENY
}
