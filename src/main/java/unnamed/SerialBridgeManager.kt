package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * MCP tool provider, built by two start bindings. 34: the rclone tools over [backend] (its remotes,
 * its transfer stats and their reset), run by [RcloneRpcCommand]; the sync profiles of
 * [profileStore] ([SyncProfilesHandler]). 84: the serial tools over the Bluetooth, BLE and USB serial
 * sessions ([btSerial], [ble], [terminals]): a live session exposed as a TCP port on loopback
 * ([SerialBridgeCommand]), its bridges listed and stopped.
 */
class SerialBridgeManager private constructor(
    @JvmField val backend: FileSystemFactory?,
    @JvmField val profileStore: Any?,
    @JvmField val profiles: ProfileRepository2?,
    @JvmField val sessionGroup: SessionGroup?,
    @JvmField val btSerial: BtSerialSessionManager?,
    @JvmField val ble: BleSessionManager?,
    @JvmField val terminals: TerminalRegistry?,
) : McpToolProvider {
    constructor(fileSystems: FileSystemFactory, profileStore: Any, profiles: ProfileRepository2, sessionGroup: SessionGroup) :
        this(fileSystems, profileStore, profiles, sessionGroup, null, null, null)

    constructor(btSerial: BtSerialSessionManager, ble: BleSessionManager, terminals: TerminalRegistry) :
        this(null, null, null, null, btSerial, ble, terminals)

    /** The running TCP bridges, by serial session id. */
    @JvmField val bridges = ConcurrentHashMap<String, LoopbackServer>()

    /** The sync profiles' store (start binding 36) under the name the sync-job tool reads it by. */
    val repository: Any?
        get() = profileStore

    /** Starts the rclone library on first use. */
    fun ensureReady() = backend!!.ensureReady()

    override fun toolSpecs(): List<ChatToolSpec> = if (backend == null) listOf(
        ChatToolSpec(START_BRIDGE, "Expose a live serial session (Bluetooth, BLE or USB) as a TCP port on 127.0.0.1.",
            "{\"type\":\"object\",\"properties\":{\"sessionId\":{\"type\":\"string\",\"description\":\"The live serial session to expose (from list_sessions).\"}," +
                "\"port\":{\"type\":\"integer\",\"description\":\"Loopback TCP port to bind (1024–65535). Omit for an OS-assigned free port.\"}},\"required\":[\"sessionId\"]}"),
        ChatToolSpec(STOP_BRIDGE, "Stop a serial session's TCP bridge.",
            "{\"type\":\"object\",\"properties\":{\"sessionId\":{\"type\":\"string\",\"description\":\"The bridged session id (from list_serial_bridges).\"}},\"required\":[\"sessionId\"]}"),
        McpToolProvider.noArgs(LIST_BRIDGES, "List the serial sessions' running TCP bridges."),
    ) else listOf(
        McpToolProvider.noArgs(LIST_REMOTES, "List the rclone remotes configured on the device."),
        McpToolProvider.noArgs(GET_STATS, "Get rclone's transfer stats (bytes, speed, transfers, errors, deletes)."),
        McpToolProvider.noArgs(RESET_STATS, "Reset rclone's transfer stats."),
        McpToolProvider.noArgs(LIST_SYNC_PROFILES, "List the saved rclone sync profiles."),
        ChatToolSpec(SAVE_SYNC_PROFILE, "Create or update a saved rclone sync profile (a sync job).", SAVE_SYNC_PROFILE_SCHEMA),
    )

    override suspend fun callTool(name: String, args: JSONObject): Any? {
        if (backend == null) {
            val mode = when (name) {
                START_BRIDGE -> 0
                STOP_BRIDGE -> 1
                LIST_BRIDGES -> return JSONObject().put("bridges", JSONArray(bridges.map { (id, server) -> describe(id, server, true) }))
                    .put("count", bridges.size)
                else -> return null
            }
            @Suppress("UNCHECKED_CAST")
            return (SerialBridgeCommand(this, null, mode.toByte()) as suspend (JSONObject) -> Any?).invoke(args)
        }
        val kind = when (name) {
            LIST_REMOTES -> 0
            GET_STATS -> 1
            RESET_STATS -> 2
            LIST_SYNC_PROFILES -> return SyncProfilesHandler(this).run()
            SAVE_SYNC_PROFILE -> return coroutineScope {
                val scope = this
                suspendCoroutineUninterceptedOrReturn { ToolCallCoroutine(args, this@SerialBridgeManager, null, 1).invoke(scope, it) }
            }
            else -> return null
        }
        @Suppress("UNCHECKED_CAST")
        return (RcloneRpcCommand(this, null, kind.toByte()) as suspend (JSONObject) -> Any?).invoke(args)
    }

    /** The live serial session [sessionId] (its terminal open), on whichever serial transport holds it; null without one. */
    fun findSession(sessionId: String): SerialBridgeTarget? {
        terminals!!.sessions.value[sessionId]?.session?.let { usb ->
            return Tap({ usb.listener = it }, usb::write)
        }
        ble!!.sessionsState.value[sessionId]?.session?.let { link ->
            return Tap({ link.second = it }, link::write)
        }
        return btSerial!!.sessionsState.value[sessionId]?.channel as? SerialBridgeTarget
    }

    private class Tap(private val set: (TriFunction?) -> Unit, private val write: (ByteArray) -> Unit) : SerialBridgeTarget {
        override fun addListener(listener: TriFunction?) = set(listener)
        override fun setListener(listener: TriFunction?) = set(listener)
        override fun onBytes(data: ByteArray) = write(data)
    }

    companion object {
        /** A bridge as the serial tools give it: where to connect, and whether it was running already. */
        @JvmStatic
        fun describe(sessionId: String, server: LoopbackServer, alreadyRunning: Boolean): JSONObject = JSONObject()
            .put("sessionId", sessionId).put("host", "127.0.0.1").put("port", server.localPort).put("alreadyRunning", alreadyRunning)


        /** A sync profile's fields as JSON; absent size bounds, bandwidth limit and last run are JSON null. */
        @JvmStatic
        fun profileToJson(profile: SyncProfile): JSONObject = JSONObject().put("id", profile.id).put("name", profile.name)
            .put("srcFs", profile.srcFs).put("dstFs", profile.dstFs).put("mode", profile.mode)
            .put("includePatterns", profile.includePatterns).put("excludePatterns", profile.excludePatterns)
            .put("minSize", profile.minSize ?: JSONObject.NULL).put("maxSize", profile.maxSize ?: JSONObject.NULL)
            .put("bandwidthLimit", profile.bandwidthLimit ?: JSONObject.NULL).put("createdAt", profile.createdAt)
            .put("lastRunAt", profile.lastRunAt ?: JSONObject.NULL)

        /** The sync-job tool's answer: the saved job's fields as [profileToJson] gives them. */
        @JvmStatic
        fun toResult(job: SyncJob): JSONObject = profileToJson(job)

        private const val SAVE_SYNC_PROFILE = "save_sync_profile"
        private const val SAVE_SYNC_PROFILE_SCHEMA = "{\"type\":\"object\",\"properties\":{" +
            "\"id\":{\"type\":\"string\",\"description\":\"The profile to update (from list_sync_profiles). Omit to create one.\"}," +
            "\"name\":{\"type\":\"string\"},\"srcFs\":{\"type\":\"string\",\"description\":\"Source, as remote:path.\"}," +
            "\"dstFs\":{\"type\":\"string\",\"description\":\"Destination, as remote:path.\"}," +
            "\"mode\":{\"type\":\"string\",\"enum\":[\"copy\",\"sync\",\"move\"]}," +
            "\"includePatterns\":{\"type\":\"array\",\"items\":{\"type\":\"string\"}}," +
            "\"excludePatterns\":{\"type\":\"array\",\"items\":{\"type\":\"string\"}}," +
            "\"minSize\":{\"type\":\"string\"},\"maxSize\":{\"type\":\"string\"},\"bandwidthLimit\":{\"type\":\"string\"}}," +
            "\"required\":[\"name\",\"srcFs\",\"dstFs\",\"mode\"]}"
        private const val START_BRIDGE = "start_serial_bridge"
        private const val STOP_BRIDGE = "stop_serial_bridge"
        private const val LIST_BRIDGES = "list_serial_bridges"
        private const val LIST_SYNC_PROFILES = "list_sync_profiles"
        private const val LIST_REMOTES = "list_rclone_remotes"
        private const val GET_STATS = "get_rclone_stats"
        private const val RESET_STATS = "reset_rclone_stats"
    }
}
