package unnamed

import org.json.JSONObject

/**
 * MCP tool provider. Start binding 34: the rclone tools over [backend] (its remotes, its transfer
 * stats and their reset), run by [RcloneRpcCommand]; the sync profiles of [profileStore]
 * ([SyncProfilesHandler]).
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
        McpToolProvider.noArgs(LIST_SYNC_PROFILES, "List the saved rclone sync profiles."),
    )

    override suspend fun callTool(name: String, args: JSONObject): Any? {
        val kind = when (name) {
            LIST_REMOTES -> 0
            GET_STATS -> 1
            RESET_STATS -> 2
            LIST_SYNC_PROFILES -> return SyncProfilesHandler(this).run()
            else -> return null
        }
        @Suppress("UNCHECKED_CAST")
        return (RcloneRpcCommand(this, null, kind.toByte()) as suspend (JSONObject) -> Any?).invoke(args)
    }

    companion object {
        /** A sync profile's fields as JSON; absent size bounds, bandwidth limit and last run are JSON null. */
        @JvmStatic
        fun profileToJson(profile: SyncProfile): JSONObject = JSONObject().put("id", profile.id).put("name", profile.name)
            .put("srcFs", profile.srcFs).put("dstFs", profile.dstFs).put("mode", profile.mode)
            .put("includePatterns", profile.includePatterns).put("excludePatterns", profile.excludePatterns)
            .put("minSize", profile.minSize ?: JSONObject.NULL).put("maxSize", profile.maxSize ?: JSONObject.NULL)
            .put("bandwidthLimit", profile.bandwidthLimit ?: JSONObject.NULL).put("createdAt", profile.createdAt)
            .put("lastRunAt", profile.lastRunAt ?: JSONObject.NULL)

        private const val LIST_SYNC_PROFILES = "list_sync_profiles"
        private const val LIST_REMOTES = "list_rclone_remotes"
        private const val GET_STATS = "get_rclone_stats"
        private const val RESET_STATS = "reset_rclone_stats"
    }
}
