package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * A mesh-tunnel config read from its JSON form (parseWireGuardConfig): MTU, private key, group
 * password, the underlay tunnel it runs over ([name]), and its peer and listen addresses.
 */
data class WireGuardConfig(
    @JvmField val mtu: Int,
    @JvmField val privateKey: String,
    @JvmField val groupPassword: String,
    @JvmField val name: String,
    @JvmField val peers: List<String>,
    @JvmField val listen: List<String>,
) {
    /** The JSON form parseWireGuardConfig reads back, as UTF-8 (blank and zero values left out). */
    fun toBytes(): ByteArray {
        val json = JSONObject()
        json.put("PrivateKey", privateKey)
        json.put("Peers", JSONArray(peers))
        json.put("Listen", JSONArray(listen))
        if (mtu > 0) json.put("IfMTU", mtu)
        if (groupPassword.isNotBlank()) json.put("GroupPassword", groupPassword)
        if (name.isNotBlank()) json.put("havenUnderlayTunnelId", name)
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        /** An IPv4 literal peer host, to which no SNI name is given. */
        @JvmField
        val hostPattern = Regex("""^\d{1,3}(\.\d{1,3}){3}$""")

        /** A peer URI query that already names its SNI host. */
        @JvmField
        val sniQueryPattern = Regex("""(^|&)sni=""")
    }
}
