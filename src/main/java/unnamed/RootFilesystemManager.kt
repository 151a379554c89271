package unnamed

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import sh.haven.feature.sftp.root.RootFsDaemon

object RootFilesystemManager {
    /**
     * Waits for the daemon's handshake on [process]'s output: whatever comes first (a banner, su's
     * own lines) is skipped up to the MAGIC bytes, then the daemon's uid follows as an int.
     */
    @JvmStatic
    fun performHandshake(process: Process): RootFsSession {
        val input = DataInputStream(BufferedInputStream(process.inputStream, 65536))
        val magic = RootFsDaemon.MAGIC
        var matched = 0
        while (matched < magic.size) {
            val b = input.read()
            if (b < 0) throw IOException("Root daemon ended before its handshake")
            matched = when {
                b.toByte() == magic[matched] -> matched + 1
                b.toByte() == magic[0] -> 1
                else -> 0
            }
        }
        val uid = input.readInt()
        return RootFsSession(process, input, DataOutputStream(BufferedOutputStream(process.outputStream, 65536)), uid)
    }
}
