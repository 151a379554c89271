package unnamed

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The Tasker variables an action of this plug-in sets (none). */
@JvmField
val taskerRelevantVariables: Array<String> = emptyArray()

/**
 * The token a Tasker action bundle carries: HMAC-SHA256 under the app's Tasker secret over the
 * profile id and both flags, so only bundles made by the edit screen fire.
 */
fun computeTaskerToken(secret: String, profileId: String, overlay: Boolean, block: Boolean): String {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
    return mac.doFinal("$profileId|$overlay|$block".toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
