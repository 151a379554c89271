/*
 * Wraps the emitter in a Collector, tagged 1 for kind 0 and 2 otherwise, and passes it to the
 * delegate.
 */
package unnamed

class SuspendInvoker(private val delegate: SuspendAction, private val kind: Byte) : Flow2 {
    override suspend fun call(emitter: Emitter) {
        if (kind.toInt() == 0) {
            delegate.invoke(Collector(emitter, 1.toByte()))
        } else {
            delegate.invoke(Collector(emitter, 2.toByte()))
        }
    }
}
