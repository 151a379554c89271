package sh.haven.rdp

/** The SOCKS5 proxy a connection goes through; username is null for none. */
data class SocksProxyConfig(
    var host: String,
    var port: UShort,
    var username: String?,
) {
    /** The raw-bits constructor the Java converter calls; marker is unused. */
    constructor(host: String, port: Short, username: String?, marker: Any?) : this(host, port.toUShort(), username)

    @JvmName("getPort_Mh2AYeg")
    fun portBits(): Short = port.toShort()

    companion object
}
