package unnamed

import com.jcraft.jsch.ChannelSftp

/** How an upload treats a file already at the target path. */
enum class WriteMode(val jschMode: Int) {
    OVERWRITE(ChannelSftp.OVERWRITE),
}
