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
}
