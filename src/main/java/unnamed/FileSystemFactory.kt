package unnamed

import android.content.Context

/** The rclone client as the app's singleton (start binding 35). */
class FileSystemFactory(context: Context) : RcloneCli(context)
