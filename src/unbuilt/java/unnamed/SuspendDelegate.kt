/*
 * Collects the delegate through a collector picked by kind: 0 and 1 wrap the emitter in
 * ForwardingCollector, while 2, 3 and any other kind use RelayingCollector, each with a different
 * number argument.
 */
package unnamed

internal class SuspendDelegate(private val delegate: SessionFlowCollector, private val kind: Byte) : Flow {
    override suspend fun a(emitter: ValueEmitter) {
        when (kind) {
            0.toByte() -> delegate.collect(ForwardingCollector(emitter, 3))

            1.toByte() -> delegate.collect(ForwardingCollector(emitter, 29))

            2.toByte() -> delegate.collect(RelayingCollector(emitter, 0))

            3.toByte() -> delegate.collect(RelayingCollector(emitter, 4))

            else -> delegate.collect(RelayingCollector(emitter, 5))
        }
    }
}
