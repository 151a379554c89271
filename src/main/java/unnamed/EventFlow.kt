package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The consent manager's requests as HavenApp shows them in the background: each prompt the gate
 * raises for a notification ([ConsentGate.notifications]) as a [ConsentRequest] of the same id,
 * tool, client, text and egress target.
 */
class EventFlow(@JvmField val prompts: Flow<ConsentPrompt>) : Flow<ConsentRequest> {
    override suspend fun collect(collector: FlowCollector<ConsentRequest>) {
        prompts.collect { prompt ->
            collector.emit(
                ConsentRequest(prompt.id, prompt.toolName, prompt.clientId, prompt.message,
                    prompt.showRememberOption, prompt.egressRequest, 0),
            )
        }
    }
}
