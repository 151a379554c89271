package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

// Suspend lambda without parameters, selected by variant:
// 0: WirelessAdbBridge.discoverTlsService(5000L)
// 1: Connectable.awaitConnection()
// 2: RetryCollector.invoke()
// 3: Session2.nextPair() passed to the session's classifier
// 4: Child.process()
// 5: StateHolder2 suspend
class DelayedTaskContinuation(
    val target: Any?,
    val variant: Byte
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (variant.toInt()) {
            0 -> {
                // discoverTlsService(5000L)
                val bridge = target as WirelessAdbBridge
                bridge.discoverTlsService(5000L)
            }
            1 -> {
                // awaitConnection()
                val connectable = target as Connectable
                // The connection result is discarded, and this variant always yields Unit.
                connectable.awaitConnection()
                Unit
            }
            2 -> {
                // RetryCollector.invoke()
                val collector = target as RetryCollector
                collector.invoke()
            }
            3 -> {
                // Hands the next text/selection pair to the classifier when both are present
                val session = target as Session2
                // With no pair or no classifier, nothing is classified and the result is still
                // Unit.
                val pair = session.nextPair()
                if (pair != null) {
                    val text = pair.first as AnnotatedText
                    val selection = (pair.second as SelectionEquality).value
                    val classifier = session.classifier
                    if (classifier != null) {
                        (classifier as SelectionClassifier).classifyTextAsync(text, selection)
                    }
                }
                Unit
            }
            4 -> {
                // Child.process(); yields null when there is no child
                val child = target as Child?
                if (child != null) {
                    child.process()
                    Unit
                } else {
                    null
                }
            }
            else -> {
                // Marks the holder as waiting and stores the continuation for it to resume
                val holder = target as StateHolder2
                // Suspends until something resumes holder.continuation. Cancellation ends the
                // wait, but nothing here sets waiting back to false.
                suspendCancellableCoroutine<Unit> { continuation ->
                    holder.state.waiting.value = true
                    // The flag is set before the continuation is stored, so an observer can see
                    // waiting while the continuation field is still unset.
                    holder.continuation = continuation
                }
                Unit
            }
        }
    }
}
