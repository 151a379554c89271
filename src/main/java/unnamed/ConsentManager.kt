package unnamed

/** The app's agent consent manager (start binding 5): the consent gate the MCP server and tools ask. */
class ConsentManager : ConsentGate() {

    /** [deliverOutcome] as the consent view model hands the answer on (SessionRequest is ConsentDecision). */
    suspend fun deliverOutcome(
        requestId: Long,
        decision: SessionRequest,
        rememberClient: Boolean,
        grantMinutes: Int?,
        blockClient: Boolean,
    ) = deliverOutcome(requestId, decision as ConsentDecision, rememberClient, grantMinutes, blockClient)
}
