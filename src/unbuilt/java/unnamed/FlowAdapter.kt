package unnamed

/**
 * EventFlow that collects the source flow through a [TransformEmitter] applying [transform].
 */
internal class FlowAdapter<T>(
    private val source: EventFlowHolder,
    private val transform: Function2<EventFlow, Emitter<T?>, Unit>
) : EventFlow {
    override suspend fun collect(collector: Emitter<T?>) {
        // Each source value passes through transform before reaching collector.
        source.flow.collect(TransformEmitter(collector, transform))
        PrimitiveConfigFactory.throwUnsupported()
    }
}
