package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * Start binding 14: answers a tool call from the standing policies, without asking the user.
 * A policy covers a call when it is enabled and unexpired, belongs to the calling client, names
 * the tool, every pinned argument has the pinned value, and it has not reached its calls per
 * minute.
 */
class TelemetryClient(@JvmField val policies: PolicyStore) {
    private val callTimes = HashMap<String, ArrayDeque<Long>>()

    suspend fun coveringPolicy(clientHint: String?, toolName: String, args: JSONObject): StandingPolicy? {
        if (clientHint.isNullOrBlank()) return null
        val now = System.currentTimeMillis()
        for (policy in policies.listActive()) {
            if (policy.clientHint != clientHint) continue
            val tools = runCatching { JSONArray(policy.toolNamesJson) }.getOrNull() ?: continue
            if ((0 until tools.length()).none { tools.optString(it) == toolName }) continue
            val pins = policy.argConstraintsJson?.let { runCatching { JSONObject(it) }.getOrNull() ?: continue }
            if (pins != null && pins.keys().asSequence().any { key -> args.opt(key)?.toString() != pins.opt(key)?.toString() }) continue
            synchronized(callTimes) {
                val times = callTimes.getOrPut(policy.id) { ArrayDeque() }
                while (times.isNotEmpty() && now - times.first() >= 60_000L) times.removeFirst()
                if (times.size < policy.maxCallsPerMinute) {
                    times.addLast(now)
                    return policy
                }
            }
        }
        return null
    }
}
