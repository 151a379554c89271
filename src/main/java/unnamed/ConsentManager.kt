package unnamed

/** The app's agent consent manager (start binding 5): the consent gate the MCP server and tools ask. */
class ConsentManager : ConsentGate() {

    /** The prompts raised for a notification, as HavenApp posts them. */
    @JvmField val requestFlow = EventFlow(notifications)

    /** The pending prompts; HavenApp cancels the notification of each one no longer listed. */
    @JvmField val stateFlow: FlowStateAdapter<List<ConsentPrompt>> = scope

    /** The agent notification kinds last read from the settings. */
    @JvmField @Volatile var latestSet: Set<*> = emptySet<Any>()

    /** [deliverOutcome] as the consent view model hands the answer on (SessionRequest is ConsentDecision). */
    suspend fun deliverOutcome(
        requestId: Long,
        decision: SessionRequest,
        rememberClient: Boolean,
        grantMinutes: Int?,
        blockClient: Boolean,
    ) = deliverOutcome(requestId, decision as ConsentDecision, rememberClient, grantMinutes, blockClient)
}
