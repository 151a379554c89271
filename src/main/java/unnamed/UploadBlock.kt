package unnamed

import kotlin.Function2
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * ScpTransport's upload: SCP announces the size first, so input of unknown size (below 0) is
 * spooled to a file in the transport's temp folder and sent from there.
 */
class UploadBlock(
    @JvmField val transport: ScpTransport,
    @JvmField val size: Long,
    @JvmField val onProgress: Function2<Any?, Any?, Any?>,
    @JvmField val remotePath: String,
    @JvmField val input: InputStream,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (size >= 0) {
            transport.holder.upload(input, size, remotePath, onProgress)
            return Unit
        }
        val spool = File.createTempFile("scp", ".up", transport.tempDir)
        try {
            spool.outputStream().use { input.copyTo(it) }
            spool.inputStream().use { transport.holder.upload(it, spool.length(), remotePath, onProgress) }
        } finally {
            spool.delete()
        }
        return Unit
    }
}
