/*
 * Adapts an upstream flow for a downstream `Emitter` by wrapping the emitter in a collector chosen
 * by `kind` and collecting upstream through it. `collect` suspends until upstream collection ends.
 */
package unnamed

internal class SuspendDispatcher2(
    private val upstream: FlowStateAdapter<*>,
    private val kind: Byte,
) : Flow2 {
	override suspend fun collect(collector: Emitter) {
		// kind selects which collector variant wraps the downstream emitter
		when (kind.toInt()) {
			// Kinds 0 to 9 each pass a fixed number to `Collector`. Any other byte, negative
			// values included, falls to `IndexedCollector`.
			0 -> upstream.collect(Collector(collector, 0))
			1 -> upstream.collect(Collector(collector, 6))
			2 -> upstream.collect(Collector(collector, 10))
			3 -> upstream.collect(Collector(collector, 16))
			4 -> upstream.collect(Collector(collector, 17))
			5 -> upstream.collect(Collector(collector, 21))
			6 -> upstream.collect(Collector(collector, 22))
			7 -> upstream.collect(Collector(collector, 23))
			8 -> upstream.collect(Collector(collector, 24))
			9 -> upstream.collect(Collector(collector, 26))
			else -> upstream.collect(IndexedCollector(collector, 14))
		}
	}
}
