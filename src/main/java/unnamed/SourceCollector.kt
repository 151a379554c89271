package unnamed

/** Yields the values of [source] until it returns null. */
internal class SourceCollector(private val source: ValueProducer) {

    suspend fun SequenceScope<Any>.run() {
        while (true) {
            // A null ends the sequence and is never yielded.
            val tmp = source.produce() ?: break
            yield(tmp)
        }
    }
}
