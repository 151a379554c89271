package unnamed

import android.util.Log
import java.security.MessageDigest
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The security key's resident SSH keys read into [KeyManagerViewModel.discoveredKeys] (the first
 * commit's CoroutineBlock kind 20): the FIDO authenticator enumerates them (ResumableCoroutine kind
 * 4, which asks for the PIN on its prompt state) as [DiscoveredSkCredential]s while [KeyManagerViewModel.isDiscovering] is
 * raised; none found is said in the view model's message, a failure in its error (a key that left
 * the NFC field mid-read gets the hold-still advice).
 */
suspend fun KeyManagerViewModel.discoverFromSecurityKey() {
    isDiscovering.value = true
    try {
        @Suppress("UNCHECKED_CAST")
        val found = withContext(Dispatchers.IO) { ResumableCoroutine(4.toByte(), securityKeys).invoke(null) } as List<SelectionEntry>
        if (found.isEmpty()) {
            confirmState.value = "No SSH resident keys found on this security key"
        } else {
            // Each key as the first commit's row type: its index as id, the application, the key
            // type, the OpenSSH fingerprint (SHA-256 of the key blob, unpadded Base64), the key data
            // and the user name the key was made for.
            discoveredKeys.value = found.mapIndexed { i, entry ->
                val digest = MessageDigest.getInstance("SHA-256").digest(entry.publicKey.keyBlob)
                val fingerprint = "SHA256:" + Base64.getEncoder().withoutPadding().encodeToString(digest)
                DiscoveredSkCredential(i.toString(), entry.label, entry.publicKey.keyType, fingerprint, entry.publicKey, entry.description)
            }
        }
    } catch (e: Exception) {
        Log.e("KeysViewModel", "discoverFromSecurityKey failed", e)
        val message = e.message ?: ""
        errorState.value = if (message.contains("is out of date") || message.contains("Tag was lost")) {
            "The security key moved out of range before the app finished reading it. Hold it flat against the phone without moving it until the operation completes \u2014 this can take a few seconds \u2014 then try again."
        } else {
            "FIDO discovery failed: " + (e.message ?: e.javaClass.simpleName)
        }
    } finally {
        isDiscovering.value = false
    }
}
