package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Partial: variant 1 only, the consent view model's ([InjectionLauncher.dispatchGesture]) answer
 * to an egress prompt, handed to its consent manager. The first commit's whole class, with its
 * other variants, waits in src/unbuilt.
 */
class TimedCallContinuation(
    @JvmField val receiver: InjectionLauncher,
    @JvmField val requestId: Long,
    @JvmField val decision: EgressDecision,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        receiver.app.deliverEgressOutcome(requestId, decision)
    }
}
