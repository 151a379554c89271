package unnamed;


/**
 * Partial: the step-CA view model's authorities and states. The first commit's class, whose
 * discover() waits on DiscoveryTask (defined nowhere), waits in src/unbuilt; its members join this
 * one when they come in.
 */
public final class CaDiscoveryRepository extends ViewModelItem {
    public final SuspendFlowHolder source;
    public final HttpFetcher options;
    public final FlowStateAdapter configsFlow;
    public final ValueStateFlow configsSource;
    public final FlowStateAdapter configsState;
    public final ValueStateFlow urlsSource;
    public final FlowStateAdapter urlsState;

    public CaDiscoveryRepository(SuspendFlowHolder suspendFlowHolder, HttpFetcher httpFetcher) {
        super();
        suspendFlowHolder.getClass();
        httpFetcher.getClass();
        this.source = suspendFlowHolder;
        this.options = httpFetcher;
        // Queries the database again whenever step_ca_configs changes. The flow holds NoItems
        // until the first load and lives in this view model's scope.
        this.configsFlow = FlowConverter.stateIn(CoroutineLauncher.createFlow(this.source.dao.database, new String[]{"step_ca_configs"}, new ConfigsFlowLoader((byte) 1)), ViewModelScope.scopeOf(this), StartPolicy.DEFAULT, NoItems.INSTANCE);
        this.configsSource = MailScreensKt.mutableFlowOf(NoEntries.INSTANCE);
        this.configsState = FlowConverter.asStateFlow(this.configsSource);
        this.urlsSource = MailScreensKt.mutableFlowOf(NoElements.INSTANCE);
        this.urlsState = FlowConverter.asStateFlow(this.urlsSource);
    }
}
