/*
 * Reassembles packets framed with a length prefix from the link's incoming chunks and passes each
 * body to dispatchPacket. When the stream ends, whether by closing, by cancellation or by error,
 * the client is failed with an IOException.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException

private suspend fun awaitPendingResult(sftpClient: SftpClient) = sftpClient.pendingResult.await()

private suspend fun readPackets(sftpClient: SftpClient) = try {
    var pendingFrame = ByteArray(0)
    sftpClient.link.incoming.collect { chunk ->
        pendingFrame += chunk
        // Each frame is a 4-byte big-endian length followed by the packet body.
        while (pendingFrame.size >= 9) {
            val bodyLength = ((pendingFrame[0].toInt() and 0xFF) shl 24) or
                ((pendingFrame[1].toInt() and 0xFF) shl 16) or
                ((pendingFrame[2].toInt() and 0xFF) shl 8) or
                (pendingFrame[3].toInt() and 0xFF)
            // For example, the header bytes 00 00 00 0A give a 10-byte body and a 14-byte frame.
            val frameSize = 4 + bodyLength
            if (pendingFrame.size < frameSize) break
            sftpClient.dispatchPacket(pendingFrame.copyOfRange(4, frameSize))
            pendingFrame = pendingFrame.copyOfRange(frameSize, pendingFrame.size)
        }
    }
    sftpClient.fail(IOException("reticulum sftp link closed"))
} catch (e: CancellationException) {
    // Cancellation is caught here and reported as a closed session, not rethrown.
    sftpClient.fail(IOException("reticulum sftp session closed"))
} catch (t: Throwable) {
    sftpClient.fail(IOException("reticulum sftp reader error: ${t.message}", t))
}
