package unnamed

import android.content.Context
import java.io.DataInputStream
import unnamed.RootFsHelper.Companion.buildOptions
import unnamed.RootFsHelper.Companion.checkRootStatus

/** Root file access as the app's graph hands it out: RootFsHelper under the name its callers use. */
class RootFileTransfer(context: Context) : RootFsHelper(context) {
    companion object {
        @JvmStatic
        fun checkStatus(input: DataInputStream) = input.checkRootStatus()

        @JvmStatic
        fun toFileEntry(entry: RootConfig): FileEntry2 = buildOptions(entry)
    }
}
