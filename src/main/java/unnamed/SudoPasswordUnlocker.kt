/*
 * Reveals a profile's stored sudo password only after a biometric prompt, optionally bound to a
 * hardware keystore key. unlock first resolves the profile and its password, returning
 * NoPasswordStored before any prompt if either is missing. When the hardware gate is enabled, it
 * ensures a keystore key exists under a fixed alias and gets a signature object for it, rotating
 * the key once if it can no longer be used. On ALLOW it signs AUTH_PAYLOAD to confirm the key
 * really was unlocked before returning the password in UnlockedState.
 */
package unnamed

import android.util.Log
import java.security.KeyStore

class SudoPasswordUnlocker(
    private val credentialSource: ProfileRepository2,
    private val secretReader: SshIdentityRepository,
    private val biometricPrompter: PermissionBroker,
    private val hardwareKeys: HardwareSshKeys,
    biometric: BiometricAuthenticator,
) {
    // Decides whether the prompt is bound to the hardware gate key.
    private val hardwareGateEnabled = DispatchTask4(biometric, 5)

    /**
     * Reveals the profile's stored sudo password behind a biometric prompt.
     * Suspends until the user decides.
     */
    internal suspend fun unlock(profileId: String): UnlockResult {
        // A missing profile yields NoPasswordStored with an empty label, since there is no profile
        // label to show.
        val profile = credentialSource.findProfile(profileId)
            ?: return NoPasswordStored("")

        val resolved = secretReader.applyIdentity(profile)

        // Both a null and an empty password return NoPasswordStored with the profile label, and no
        // prompt is shown.
        val password = resolved.sshPassword?.takeIf { it.isNotEmpty() }
            ?: return NoPasswordStored(profile.label)

        // Any exception in the key setup, including the retry below, reaches the outer catch and
        // yields null, so the prompt still appears but without a crypto object.
        val cryptoObject = if (hardwareGateEnabled.isEnabled() as Boolean) {
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                // The key is generated only when the alias is absent; later calls reuse it.
                if (!keyStore.containsAlias("haven_sudo_hw_gate")) {
                    HardwareSshKeys.generateKey(
                        "haven_sudo_hw_gate", true,
                    )
                }
                try {
                    HardwareSshKeys.signatureFor("haven_sudo_hw_gate")
                } catch (e: Exception) {
                    // The key can no longer be used: delete it and create a fresh one.
                    Log.i(
                        "SudoPasswordUnlocker",
                        "Rotating invalidated sudo hardware gate key: ${e.message}",
                    )
                    KeyStore.getInstance("AndroidKeyStore")
                        .apply { load(null) }
                        .deleteEntry("haven_sudo_hw_gate")
                    HardwareSshKeys.generateKey(
                        "haven_sudo_hw_gate", true,
                    )
                    // If this second attempt also throws, the outer catch turns it into the
                    // non-crypto fallback.
                    HardwareSshKeys.signatureFor("haven_sudo_hw_gate")
                }
            } catch (e: Exception) {
                StringFormatter.logWarning(
                    "Hardware gate key unavailable, falling back to non-crypto prompt: ",
                    e.message,
                    "SudoPasswordUnlocker",
                )
                null
            }
        } else null

        return when (biometricPrompter.prompt("Fill sudo password", profile.label, cryptoObject)) {
            BiometricOutcome.ALLOW -> {
                if (cryptoObject != null) {
                    try {
                        // Signing succeeds only if the keystore accepted the biometric
                        // authorization for this key, so a failure here turns an ALLOW into
                        // DeclinedReason.
                        cryptoObject.update(AUTH_PAYLOAD)
                        cryptoObject.sign()
                    } catch (e: Exception) {
                        Log.w(
                            "SudoPasswordUnlocker",
                            "Hardware signature verification failed after biometric ALLOW: ${e.message}",
                        )
                        return DeclinedReason("Hardware key verification failed.")
                    }
                }
                // The flag records whether the unlock was bound to the hardware key.
                UnlockedState(password, cryptoObject != null)
            }
            BiometricOutcome.DENY -> DeclinedReason("Authentication was declined.")
            BiometricOutcome.ERROR ->
                DeclinedReason("Authentication prompt could not be shown.")
        }
    }

    companion object {
        @JvmField
        val AUTH_PAYLOAD = "haven-sudo-auth-v1".toByteArray(Charsets.UTF_8)
    }
}
