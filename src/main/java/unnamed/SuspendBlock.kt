package unnamed

import kotlin.Function2
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 23: ScpTransport's download, the remote file [path] copied into [output] over SCP. */
class SuspendBlock(
    @JvmField val transport: ScpTransport,
    @JvmField val path: String,
    @JvmField val onProgress: Function2<Any?, Any?, Any?>,
    @JvmField val output: OutputStream,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        transport.holder.download(path, output, onProgress)
        return Unit
    }
}
