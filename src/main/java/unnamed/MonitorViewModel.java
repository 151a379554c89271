/*
 * Exposes connection-log and profile data as state flows scoped to this view model. mergedState
 * combines logs, profiles and the nullable stats flow held in mutableState. statusState combines
 * profiles and logs only. Both use a SubscribedSharing policy of 5000 ms and Long.MAX_VALUE, and
 * both start from EmptyListHolder.INSTANCE. mutableState and mutableStatus start at null and are
 * exposed read-only through stateFlow and statusFlow.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class MonitorViewModel extends ViewModelItem {
    public final ConnectionLogRepository repository;
    public final ValueStateFlow mutableState;
    public final FlowStateAdapter stateFlow;
    public final FlowStateAdapter mergedState;
    public final FlowStateAdapter statusState;
    public final ValueStateFlow mutableStatus;
    public final FlowStateAdapter statusFlow;

    public MonitorViewModel(ConnectionLogRepository connectionLogRepository, ProfileRepository2 profileRepository) {
        // Null checks: both repositories must be non-null or construction throws.
        connectionLogRepository.getClass();
        profileRepository.getClass();
        this.repository = connectionLogRepository;

        // This flow is also one of the merged pipeline's inputs, so any value written to
        // mutableState reaches mergedState as well.
        ValueStateFlow statsFlowInternal = MailScreensKt.wrapValue(null);
        this.mutableState = statsFlowInternal;
        this.stateFlow = FlowConverter.asReadOnly(statsFlowInternal);

        // Merged state: combines connection logs + profiles + the stats flow
        Flow[] mergedFlows = new Flow[] {
            ConnectionLogRepository.observeConnectionLogs(connectionLogRepository),
            profileRepository.observeProfiles(),
            statsFlowInternal
        };
        // The flows are given in the order logs, profiles, stats, and the combining step receives
        // them in that order.
        SessionFlowCollector mergedSessionCollector =
            new SessionFlowCollector(mergedFlows, new ListFilterSort(4, null, (byte) 0), (byte) 6);
        // Until the upstream emits, subscribers see EmptyListHolder.INSTANCE as the current value.
        this.mergedState = FlowConverter.stateIn(
            mergedSessionCollector,
            CoroutineScopeProvider.scopeOf(this),
            new SubscribedSharing(5000L, Long.MAX_VALUE),
            EmptyListHolder.INSTANCE
        );

        // Status state: combines profiles + connection logs
        CombinedFlow statusPipeline =
            new CombinedFlow(
                profileRepository.observeProfiles(),
                ConnectionLogRepository.observeConnectionLogs(connectionLogRepository),
                new SessionExitBlock(3, null, (byte) 0),
                (byte) 0
            );
        // This pipeline has no stats input, so writes to mutableState leave statusState
        // unaffected.
        this.statusState = FlowConverter.stateIn(
            statusPipeline,
            CoroutineScopeProvider.scopeOf(this),
            new SubscribedSharing(5000L, Long.MAX_VALUE),
            EmptyListHolder.INSTANCE
        );

        // mutableStatus feeds neither pipeline built above; it is only exposed read-only through
        // statusFlow.
        ValueStateFlow statusInternalFlow = MailScreensKt.wrapValue(null);
        this.mutableStatus = statusInternalFlow;
        this.statusFlow = FlowConverter.asReadOnly(statusInternalFlow);
    }
}
