package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector of untyped flow values: kotlinx's [FlowCollector] of Any?. */
interface CustomCollector : FlowCollector<Any?>
