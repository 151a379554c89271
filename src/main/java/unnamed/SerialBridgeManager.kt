package unnamed

import org.json.JSONObject

/**
 * MCP tool provider. Start binding 34: the rclone tools over [backend] (its remotes, its transfer
 * stats and their reset), run by [RcloneRpcCommand]; [profileStore] holds the sync profiles.
 */
class SerialBridgeManager(
    fileSystems: FileSystemFactory,
    @JvmField val profileStore: Any,
    @JvmField val profiles: ProfileRepository2,
    @JvmField val sessionGroup: SessionGroup,
) : McpToolProvider {
    @JvmField val backend: FileSystemFactory = fileSystems

    /** Starts the rclone library on first use. */
    fun ensureReady() = backend.ensureReady()

    override fun toolSpecs(): List<ChatToolSpec> = listOf(
        McpToolProvider.noArgs(LIST_REMOTES, "List the rclone remotes configured on the device."),
        McpToolProvider.noArgs(GET_STATS, "Get rclone's transfer stats (bytes, speed, transfers, errors, deletes)."),
        McpToolProvider.noArgs(RESET_STATS, "Reset rclone's transfer stats."),
    )

    override suspend fun callTool(name: String, args: JSONObject): Any? {
        val kind = when (name) {
            LIST_REMOTES -> 0
            GET_STATS -> 1
            RESET_STATS -> 2
            else -> return null
        }
        @Suppress("UNCHECKED_CAST")
        return (RcloneRpcCommand(this, null, kind.toByte()) as suspend (JSONObject) -> Any?).invoke(args)
    }

    private companion object {
        const val LIST_REMOTES = "list_rclone_remotes"
        const val GET_STATS = "get_rclone_stats"
        const val RESET_STATS = "reset_rclone_stats"
    }
}
