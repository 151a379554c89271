/*
 * Exposes stored step_ca_configs rows as a state flow held in the view model's scope, and starts
 * two writable flows empty, handing them out only through read-only views. The public fields are
 * aliases over these three flows, so every alias of one flow sees the same updates. discover wraps
 * a URL and token in a temporary authority and runs DiscoveryTask on the IO context.
 */
package unnamed;


public final class CaDiscoveryRepository extends ViewModelItem {
    public final SuspendFlowHolder source;
    public final HttpFetcher options;
    public final FlowStateAdapter configsFlow;
    public final ValueStateFlow configsSource;
    public final FlowStateAdapter configsState;
    public final ValueStateFlow urlsSource;
    public final FlowStateAdapter urlsState;
    // The same flows under the names the authority list reads them by: the authorities, each
    // one's check failure by id, and the ids being checked.
    public final FlowStateAdapter authorities;
    public final FlowStateAdapter failures;
    public final FlowStateAdapter checkingIds;
    /** The authorities under the name the keys screen reads them by. */
    public final FlowStateAdapter c;

    public CaDiscoveryRepository(SuspendFlowHolder suspendFlowHolder, HttpFetcher httpFetcher) {
        super();
        // getClass() on each argument throws NullPointerException for a null one before any field
        // is set.
        suspendFlowHolder.getClass();
        httpFetcher.getClass();
        this.source = suspendFlowHolder;
        this.options = httpFetcher;
        // Builds a flow over the database tied to the step_ca_configs table and keeps its latest
        // value in the view model's scope; readers see NoItems until the first value arrives.
        this.configsFlow = FlowConverter.stateIn(CoroutineLauncher.createFlow(this.source.dao.database, new String[]{"step_ca_configs"}, new ConfigsFlowLoader((byte) 1)), ViewModelScope.scopeOf(this), StartPolicy.DEFAULT, NoItems.INSTANCE);
        // Both writable flows start empty, and each is read through its asStateFlow view.
        this.configsSource = MailScreensKt.mutableFlowOf(NoEntries.INSTANCE);
        this.configsState = FlowConverter.asStateFlow(this.configsSource);
        this.urlsSource = MailScreensKt.mutableFlowOf(NoElements.INSTANCE);
        this.urlsState = FlowConverter.asStateFlow(this.urlsSource);
        this.authorities = this.configsFlow;
        this.failures = this.configsState;
        this.checkingIds = this.urlsState;
        this.c = this.configsFlow;
    }

    public final Object discover(String url, String token, ContinuationImpl3 completion) {
        // The temporary authority has the id _discover and carries only the URL and token; its
        // other text fields are empty.
        final CaAuthority authority = new CaAuthority("_discover", url, "", "", "", "", "", "", token, null, 6273);
        this.options.getClass();
        SchedulerDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
        // Suspends the caller while DiscoveryTask runs on the IO context; the return value is the
        // task's result or the coroutine suspension marker.
        return CoroutineLauncher.withContext(CoroutineDefaults.io, new DiscoveryTask(authority, null, (byte) 0), completion);
    }
}
