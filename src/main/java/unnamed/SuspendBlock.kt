package unnamed

import kotlin.Function2
import java.io.OutputStream
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Kind 23: ScpTransport's download, the remote file [path] copied into [output] over SCP.
 * Kind 22: snapshotFlow's body, emitting [block]'s value to the collector each time the state it
 * reads changes (UiUtils.wrapAsFlow).
 */
class SuspendBlock private constructor(
    @JvmField val transport: ScpTransport?,
    @JvmField val path: String?,
    @JvmField val onProgress: Function2<Any?, Any?, Any?>?,
    @JvmField val output: OutputStream?,
    @JvmField val block: Function0<Any?>?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Any? {
    constructor(
        transport: ScpTransport,
        path: String,
        onProgress: Function2<Any?, Any?, Any?>,
        output: OutputStream,
        completion: Continuation<*>?,
        kind: Byte,
    ) : this(transport = transport, path = path, onProgress = onProgress, output = output, block = null, kind = kind)

    constructor(block: Function0<Any?>, completion: Continuation<*>?, kind: Byte) :
        this(transport = null, path = null, onProgress = null, output = null, block = block, kind = kind)

    override suspend fun invoke(p: Any?): Any? {
        if (kind.toInt() == 22) {
            @Suppress("UNCHECKED_CAST")
            snapshotFlow(block!!).collect(p as FlowCollector<Any?>)
            return Unit
        }
        transport!!.holder.download(path!!, output!!, onProgress!!)
        return Unit
    }
}
