package unnamed

class StandaloneSessionCoroutine(
    private val variant: Byte,
    private val owner: PortForwardManager2,
    private val sessionName: String
) {
    suspend operator fun invoke(): Any? {
        return when (this.variant.toInt()) {
            0 -> {
                val store = this.owner.store
                // Keys carry a prefix, so session "a" is stored under "standalone:a".
                val key = "standalone:" + this.sessionName
                // If register returns null, nothing is added to keys and ports are not refreshed.
                val session = store.register(this.sessionName, key) ?: return null
                this.owner.keys.add(this.sessionName)
                this.owner.refreshSocks5Ports()
                return session
            }
            else -> {
                val store = this.owner.store
                val key = "standalone:" + this.sessionName
                store.unregister(key)
                // Refresh runs after unregistering so the SOCKS5 ports match the store.
                this.owner.refreshSocks5Ports()
                Unit
            }
        }
    }
}
