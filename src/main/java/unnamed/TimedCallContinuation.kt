package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Partial: variant 1, the consent view model's ([InjectionLauncher.dispatchGesture]) answer to an
 * egress prompt, handed to its consent manager; variant 4, a root file's stream from an offset
 * ([SmbStreamSource]'s root path). The first commit's whole class, with its other variants, waits
 * in src/unbuilt.
 */
class TimedCallContinuation private constructor(
    @JvmField val variant: Byte,
    @JvmField val receiver: Any,
    private val first: Any?,
    private val second: Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(receiver: InjectionLauncher, requestId: Long, decision: EgressDecision, @Suppress("UNUSED_PARAMETER") completion: Any?, variant: Byte) :
        this(variant, receiver, requestId, decision)

    constructor(resolver: RootPathResolver, path: String, offset: Long, @Suppress("UNUSED_PARAMETER") completion: Any?, variant: Byte) :
        this(variant, resolver, path, offset)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant.toInt()) {
        4 -> (receiver as RootPathResolver).createPacket(second as Long, first as String)
        else -> (receiver as InjectionLauncher).app.deliverEgressOutcome(first as Long, second as EgressDecision)
    }
}
