package unnamed

import android.content.Context

/** One rclone remote ([remoteName] in [remote]'s config) as the file tasks reach it. */
open class RcloneRemote(
    @JvmField val remote: RcloneCli,
    @JvmField val remoteName: String,
    @JvmField val context: Context,
)
