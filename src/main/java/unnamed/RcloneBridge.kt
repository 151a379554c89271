package unnamed

import sh.haven.rclone.binding.rcbridge.Rcbridge

/** The in-process rclone library (rcbridge): started once with a config file, then rc calls by name. */
object RcloneBridge {
    @JvmField
    @Volatile
    var initialized = false

    /** True when the rcbridge library is part of this build. */
    @JvmStatic
    fun isAvailable(): Boolean = try {
        Rcbridge.touch()
        true
    } catch (e: LinkageError) {
        false
    }

    @JvmStatic
    @Synchronized
    fun initialize(configFile: String) {
        if (initialized) return
        Rcbridge.rbInitialize(configFile)
        initialized = true
    }

    @JvmStatic
    @Synchronized
    fun shutdown() {
        if (!initialized) return
        Rcbridge.rbFinalize()
        initialized = false
    }

    /** Runs rc [method] with [json] as its input; 501 when rclone is not in the build. */
    @JvmStatic
    fun rpc(method: String, json: String): RcloneResponse {
        if (!isAvailable()) return RcloneResponse(501, "{\"error\":\"rclone is not included in this build\"}")
        check(initialized) { "RcloneBridge.initialize() must be called first" }
        val result = Rcbridge.rbRPC(method, json)
        return RcloneResponse(result.status.toInt(), result.output ?: "")
    }
}
