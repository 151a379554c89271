package unnamed

import org.json.JSONObject

/**
 * A connection tool's body that ToolInvocationCoroutine runs on the IO dispatcher, chosen by
 * [kind]. Kind 0 is get_public_ip: this device's public address as [handler]'s IP fetcher reads
 * it (the address an SPA packet's RESOLVE mode allows).
 */
class ToolIoTask(
    private val arguments: JSONObject,
    private val handler: ProfileRepository3,
    private val kind: Byte,
) {
    fun invoke(): Any? {
        check(kind == 0.toByte()) { "ToolIoTask kind $kind is not in the build" }
        return JSONObject().put("ip", IpAddressFetcher.fetchPublicIp())
    }
}
