package unnamed

/** The rclone client as the rclone MCP tools use it: its remotes and its transfer stats. */
interface RcloneBackend {
    fun listRemotes(): List<String>

    fun getStats(): TransferStats

    fun resetStats()
}
