package unnamed;

/**
 * The terminal options sheet's items over a tab, each closing the sheet first: kinds 0 (another tab
 * listed while the sheet's tab is the current one) and 5 (the sheet's tab while another is current) show
 * that tab beside the current one (TerminalViewModel.splitWith); 1 (the row's close button) closes the tab;
 * 2 (a remote tab's item) shows its session's details; 3 (a persistent session's item) ends the session;
 * 4 (a remote or session-manager tab's item) reconnects the tab.
 */
public final class SessionAction implements ValueProducer {
    public final ValueProducer onDismiss;
    public final TerminalViewModel viewModel;
    public final CommandSession session;
    public final byte kind;

    public SessionAction(ValueProducer onDismiss, TerminalViewModel viewModel, CommandSession session, byte kind) {
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        switch (this.kind) {
            case 0:
            case 5:
                this.onDismiss.invoke();
                this.viewModel.splitWith(this.session.id);
                return UnitHolder.INSTANCE;
            case 1:
                this.onDismiss.invoke();
                this.viewModel.closeSession(this.session.sessionId);
                return UnitHolder.INSTANCE;
            case 2:
                this.onDismiss.invoke();
                this.viewModel.showSessionInfo(this.session);
                return UnitHolder.INSTANCE;
            case 3:
                this.onDismiss.invoke();
                this.viewModel.endSession(this.session.sessionId);
                return UnitHolder.INSTANCE;
            default:
                this.onDismiss.invoke();
                this.viewModel.reconnect(this.session);
                return UnitHolder.INSTANCE;
        }
    }
}
