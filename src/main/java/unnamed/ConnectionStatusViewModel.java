/*
 * Exposes screen status as flows backed by two nullable state holders. The first holder is
 * combined with the install log from LogEntryWriter twice: once through StatusMapper into status
 * and once through TitleCollector into keepAlive. Each result is shared in this view model's
 * coroutine scope. The second holder backs progress on its own.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ConnectionStatusViewModel extends ViewModelItem {
    public final LogEntryWriter installLog;
    public final ValueStateFlow statusState;
    public final FlowStateAdapter statusFlow$delegate;
    public final FlowStateAdapter status;
    public final FlowStateAdapter keepAlive;
    public final ValueStateFlow progressState;
    public final FlowStateAdapter progress;

    public ConnectionStatusViewModel(LogEntryWriter installLog) {
        super();
        installLog.getClass();
        this.installLog = installLog;
        // statusState starts as null. It is exposed read-only through statusFlow$delegate and is
        // also an input to both combined flows, so a value set on it reaches status and keepAlive.
        ValueStateFlow wrapValue = MailScreensKt.wrapValue(null);
        this.statusState = wrapValue;
        this.statusFlow$delegate = FlowConverter.toFlowAdapter(wrapValue);
        FlowWrapper keepAlive = new FlowWrapper(LogEntryWriter.observeInstallLog(installLog), wrapValue, new StatusMapper(this, null, (byte) 1), (byte) 0);
        CoroutineScope scopeHolderScopeFor = CoroutineScopeProvider.scopeFor(this);
        // Each shared flow gets its own SharingPolicy and its own scope lookup with the same
        // arguments, and EmptyList is passed as the last shareState argument for both.
        SharingPolicy sharing = new SharingPolicy(5000L, Long.MAX_VALUE);
        EmptyList emptyList = EmptyList.INSTANCE;
        this.status = FlowConverter.shareState(keepAlive, scopeHolderScopeFor, sharing, emptyList);
        this.keepAlive = FlowConverter.shareState(new FlowWrapper(LogEntryWriter.observeInstallLog(installLog), wrapValue, new TitleCollector(3, null), (byte) 0), CoroutineScopeProvider.scopeFor(this), new SharingPolicy(5000L, Long.MAX_VALUE), emptyList);
        // progressState is not combined with the install log, so progress changes only when a
        // value is set on progressState.
        ValueStateFlow wrapValue2 = MailScreensKt.wrapValue(null);
        this.progressState = wrapValue2;
        this.progress = FlowConverter.toFlowAdapter(wrapValue2);
    }
}
