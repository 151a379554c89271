package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * The rclone client under the name the file backend's tasks use ([RcloneFileTask], [RcloneRemote]):
 * [execute] makes the folder [path] on [remote].
 */
open class RcloneCli(context: Context) : RcloneClient(context) {
    fun execute(remote: String, path: String) {
        rpc("operations/mkdir", JSONObject().put("fs", "$remote:").put("remote", path.trim('/')))
    }

    companion object {
        /**
         * [RcloneClient.createRemote] with Kotlin's default arguments: bit 2 of [mask] leaves out
         * [parameters]; obscure and nonInteractive take rclone's own defaults (false), so rclone
         * may ask the user (an OAuth backend waits for the browser's callback). rclone's answer.
         */
        @JvmStatic
        fun execute(client: RcloneClient, name: String, type: String, parameters: Map<String, String>?, mask: Int): JSONObject =
            client.createRemote(name, type, if (mask and 4 != 0) emptyMap() else parameters.orEmpty(), false, false)
    }
}
