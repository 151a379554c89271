/*
 * Builds a flow from the app database over the agent_audit_events table using AuditLatestQuery,
 * and holds it as a state flow in this view model's scope with a SubscriptionPolicy of 5000 and
 * Long.MAX_VALUE and a null last argument.
 */
package unnamed;

public final class AuditEventsViewModel extends ViewModelItem {
    public final FlowStateAdapter auditEvents;

    public AuditEventsViewModel(final AppDatabase appDatabase) {
        this.auditEvents = FlowConverter.toStateFlow(CoroutineLauncher.createFlow(
                appDatabase.db,
                new String[]{"agent_audit_events"},
                new AuditLatestQuery()),
                CoroutineScopeProvider.viewModelScope(this),
                new SubscriptionPolicy(5000L, Long.MAX_VALUE),
                null);
    }
}
