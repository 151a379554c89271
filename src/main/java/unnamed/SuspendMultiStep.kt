package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 9: ScpTransport's read of [path], fetched whole into a spool file in the transport's temp
 * folder; the stream handed back deletes that file when closed.
 */
class SuspendMultiStep(
    @JvmField val transport: ScpTransport,
    @JvmField val path: String,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> InputStream {
    override suspend fun invoke(scope: CoroutineScope): InputStream {
        val spool = File.createTempFile("scp", ".spool", transport.tempDir)
        try {
            spool.outputStream().use { out -> transport.holder.download(path, out) { _: Any?, _: Any? -> Unit } }
        } catch (e: Throwable) {
            spool.delete()
            throw e
        }
        return FileStreamHandle(FileInputStream(spool), spool, 1.toByte())
    }
}
