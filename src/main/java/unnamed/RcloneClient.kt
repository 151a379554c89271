package unnamed

import android.content.Context
import java.io.File
import org.json.JSONObject

/**
 * The app's rclone client: rc calls on the rclone library, with its config kept in the app's
 * files folder (rclone/rclone.conf). Remotes are named as in that config; paths on them are
 * given without the leading slash. A call answered with another status than 200 fails with
 * [RcloneException] carrying rclone's error text.
 */
open class RcloneClient(@JvmField val context: Context) : RcloneBackend {
    @JvmField @Volatile var initialized = false
    @JvmField @Volatile var ready = false
    /** The running serve's id (the DLNA serve's, as MediaSessionTask starts it); its stop (SftpRemoteTask) reads it. */
    @JvmField @Volatile var serveId: String? = null

    val configFile: File get() = File(File(context.filesDir, "rclone"), "rclone.conf")

    @Synchronized
    fun initialize() {
        if (initialized) return
        configFile.parentFile?.mkdirs()
        RcloneBridge.initialize(configFile.path)
        initialized = true
        ready = true
    }

    fun ensureReady() = initialize()

    @Synchronized
    fun shutdown() {
        if (!initialized) return
        RcloneBridge.shutdown()
        initialized = false
        ready = false
    }

    /** Stops the rclone library, ending what it serves (an OAuth callback server waiting for the browser). */
    fun stop() = shutdown()

    fun rpc(method: String, params: JSONObject = JSONObject()): JSONObject {
        check(initialized) { "RcloneClient.initialize() must be called first" }
        val response = RcloneBridge.rpc(method, params.toString())
        if (response.status != 200) {
            val message = try { JSONObject(response.body).optString("error", response.body) } catch (e: Exception) { response.body }
            throw RcloneException(method, response.status, message)
        }
        return if (response.body.isBlank()) JSONObject() else JSONObject(response.body)
    }

    fun callRc(method: String, params: JSONObject): JSONObject = rpc(method, params)

    fun runCommand(method: String, params: JSONObject): JSONObject = rpc(method, params)

    /** The remote names in the config. */
    override fun listRemotes(): List<String> {
        val remotes = rpc("config/listremotes").optJSONArray("remotes") ?: return emptyList()
        return List(remotes.length()) { remotes.getString(it) }
    }

    /** Reads the config file again (rclone re-reads it on each config call). */
    fun reload() = initialize()

    /** [name]'s settings in the config, its type included. */
    fun getRemoteConfig(name: String): Map<String, String> {
        val answer = rpc("config/get", JSONObject().put("name", name))
        return answer.keys().asSequence().associateWith { answer.optString(it) }
    }

    fun deleteRemote(name: String) {
        rpc("config/delete", JSONObject().put("name", name))
    }

    /**
     * Makes remote [name] of [type] with [parameters]; [obscure] has rclone obscure the passwords
     * given in clear, [nonInteractive] answers its questions with the defaults. rclone's answer.
     */
    fun createRemote(name: String, type: String, parameters: Map<String, String>, obscure: Boolean, nonInteractive: Boolean): JSONObject =
        rpc("config/create", JSONObject().put("name", name).put("type", type).put("parameters", JSONObject(parameters))
            .put("opt", JSONObject().put("obscure", obscure).put("nonInteractive", nonInteractive)))

    /** [list] under the name the rename step ([RenameFileLambda]) calls it by. */
    fun listEntries(remote: String, dir: String): List<RcloneEntry> = list(remote, dir)

    /** Moves the one file [srcPath] on [srcRemote] to [dstPath] on [dstRemote] (rclone's operations/movefile). */
    fun moveFile(srcRemote: String, srcPath: String, dstRemote: String, dstPath: String) {
        rpc("operations/movefile", JSONObject().put("srcFs", "$srcRemote:").put("srcRemote", srcPath.trim('/'))
            .put("dstFs", "$dstRemote:").put("dstRemote", dstPath.trim('/')))
    }

    /** The entries of folder [dir] on [remote] ("" for its root); an entry's type is rclone's without its parameters (`; charset=`). */
    fun list(remote: String, dir: String): List<RcloneEntry> {
        val params = JSONObject().put("fs", "$remote:").put("remote", dir.trim('/'))
            .put("opt", JSONObject().put("metadata", true))
        val items = rpc("operations/list", params).optJSONArray("list") ?: return emptyList()
        return List(items.length()) { i ->
            val item = items.getJSONObject(i)
            val mode = item.optJSONObject("Metadata")?.optString("mode", "")?.takeIf { it.isNotEmpty() }?.toIntOrNull(8)
            RcloneEntry(
                item.optString("Name"), item.optLong("Size", 0L), item.optString("MimeType").substringBefore(';').trim(),
                item.optString("ModTime"), item.optBoolean("IsDir"), mode,
            )
        }
    }

    /** Copies [path] on [remote] to the local file [localDir]/[localName]. */
    fun copyToLocal(remote: String, path: String, localDir: String, localName: String) {
        rpc("operations/copyfile", JSONObject()
            .put("srcFs", "$remote:").put("srcRemote", path.trimStart('/'))
            .put("dstFs", localDir).put("dstRemote", localName))
    }

    fun download(remote: String, path: String, localDir: String, localName: String) = copyToLocal(remote, path, localDir, localName)

    /** Copies the local file [localDir]/[localName] to [remotePath] on [remote]. */
    fun upload(localDir: String, localName: String, remote: String, remotePath: String) {
        rpc("operations/copyfile", JSONObject()
            .put("srcFs", localDir).put("srcRemote", localName)
            .put("dstFs", "$remote:").put("dstRemote", remotePath.trimStart('/')))
    }

    fun writeBack(localDir: String, localName: String, remote: String, remotePath: String) = upload(localDir, localName, remote, remotePath)

    fun version(): String = rpc("core/version").optString("version")

    /** The transfer stats (bytes, transfers, errors, ...). */
    fun status(): JSONObject = rpc("core/stats")

    override fun getStats(): TransferStats {
        val s = status()
        return TransferStats(s.optLong("bytes"), s.optLong("totalBytes"), s.optDouble("speed", 0.0), s.optInt("transfers"),
            s.optInt("totalTransfers"), s.optInt("errors"), s.optInt("deletes"), s.optInt("deletedDirs"),
            s.optString("lastError").ifEmpty { null })
    }

    /** Zeroes the transfer stats. */
    override fun resetStats() {
        rpc("core/stats-reset")
    }

    /** What [remote]'s backend can do (public links, server-side move and copy, purge, quota). */
    fun fetchCapabilities(remote: String): RemoteCapabilities {
        val features = rpc("operations/fsinfo", JSONObject().put("fs", "$remote:")).optJSONObject("Features") ?: JSONObject()
        return RemoteCapabilities(
            features.optBoolean("PublicLink"),
            features.optBoolean("Move"),
            features.optBoolean("Copy"),
            features.optBoolean("Purge"),
            features.optBoolean("About"),
        )
    }
}
