package unnamed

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
    companion object
}
