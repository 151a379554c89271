/*
 * Builds a JSON summary of repository entries that have a non-blank public key. It lists each
 * entry's id, name, key type and fingerprint with a count, and runs on the default dispatcher.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

private suspend fun buildTrustedHostCas(holder: SuspendFlowHolder): JSONObject {
    val filtered = holder.repository
        .getAll()
        .filter { entry ->
            val key = entry.publicKey
            key != null && !key.isBlank()
        }
    val cas = JSONArray()
    filtered.forEach { entry ->
        val publicKey = entry.publicKey
        val digest = normalizeKey(publicKey, publicKey)
        val casObj = JSONObject()
        casObj.put("id", entry.id)
        casObj.put("name", entry.name)
        // An unknown key type or fingerprint becomes JSON null, so the field is still present.
        casObj.put("keyType", extractKnownPrefix(digest) ?: JSONObject.NULL)
        casObj.put("fingerprint", sha256Fingerprint(digest) ?: JSONObject.NULL)
        cas.put(casObj)
    }
    val root = JSONObject()
    // The count is taken after filtering, so it equals the length of the array.
    root.put("count", filtered.size)
    root.put("trustedHostCas", cas)
    return root
}

private suspend fun trustedHostCas(holder: SuspendFlowHolder): JSONObject = withContext(CoroutineDefaults.dispatcher) {
    buildTrustedHostCas(holder)
}
