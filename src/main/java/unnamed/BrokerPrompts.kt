package unnamed

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import sh.haven.app.MainActivity

/**
 * The window's part of [PermissionBroker]: each request the broker holds is asked with the window's biometric
 * prompt (its label as title, its detail as subtitle, its signature as the prompt's crypto object when set) and
 * answered with what the prompt ends in. The window sets the broker's `ready` while it is resumed.
 */
object BrokerPrompts {
    @JvmStatic
    fun attach(activity: MainActivity, broker: PermissionBroker, authenticator: BiometricAuthenticator) {
        activity.lifecycleScope.launch {
            val asked = HashSet<Long>()
            broker.requests.collect { requests ->
                for (request in requests) {
                    if (!asked.add(request.requestId)) continue
                    val crypto = request.signature?.let { BiometricPrompt.CryptoObject(it) }
                    broker.completeRequest(request.requestId, authenticator.authenticate(request.label, request.detail, crypto))
                }
            }
        }
    }
}
