/*
 * Builds a view model that holds two shared StateFlows, auditEvents and policies, each made by
 * CoroutineLauncher.observeTables over one named table. The constructor's last step launches a
 * DelayLoopCoroutine in the model's own scope. That coroutine receives this only after every field
 * has been assigned, so it sees them all set.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.collections.EmptyList;

public final class AgentAuditViewModel extends ViewModelItem {
    public final AuditEventDao store;
    public final AppSettingsStore repository;
    public final PolicyStore config;
    public final StateFlow auditEvents;
    public final StateFlow policies;

    public AgentAuditViewModel(AuditEventDao auditStore, AppSettingsStore repository2, PolicyStore policyPreferences) {
        // getClass() throws NullPointerException at once when repository2 or policyPreferences is
        // null; auditStore has no such check, but auditStore.database below dereferences it.
        repository2.getClass();
        policyPreferences.getClass();
        this.store = auditStore;
        this.repository = repository2;
        this.config = policyPreferences;
        // auditEvents follows the agent_audit_events table and policies follows standing_policies.
        // Both are shared in this model's scope with the same SharingPolicy values, and both start
        // from EmptyList.INSTANCE.
        FlowWrapper createFlow = CoroutineLauncher.observeTables(auditStore.database, new String[]{"agent_audit_events"}, new QueryDispatcher(auditStore, (byte)6));
        ModelScope scope = CoroutineScopeProvider.scopeOf(this);
        // 0x7FFFFFFFFFFFFFFFL is Long.MAX_VALUE; policies builds its own equal SharingPolicy
        // rather than reusing this one.
        SharingPolicy sharingPolicy = new SharingPolicy(5000L, 0x7FFFFFFFFFFFFFFFL);
        EmptyList emptyList = EmptyList.INSTANCE;
        this.auditEvents = FlowConverter.share(createFlow, scope, sharingPolicy, emptyList);
        this.policies = FlowConverter.share(CoroutineLauncher.observeTables(policyPreferences.policyDao.database, new String[]{"standing_policies"}, new SshDataFunction((byte)28)), CoroutineScopeProvider.scopeOf(this), new SharingPolicy(5000L, 0x7FFFFFFFFFFFFFFFL), emptyList);
        // This runs after both flows are shared, so the launched coroutine starts with both fields
        // already set.
        CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(this), null, null, new DelayLoopCoroutine(this, null, (byte)1), 3);
    }
}
