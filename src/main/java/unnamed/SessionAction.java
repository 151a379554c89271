package unnamed;

/**
 * The terminal options sheet's items over a tab, each closing the sheet first: kinds 0 (another tab
 * listed while the sheet's tab is the current one) and 5 (the sheet's tab while another is current) show
 * that tab beside the current one (TerminalViewModel.splitWith). Kinds 1-4 (the menu button and the
 * remote, tracked and profile items) run on view model members no file holds and are not in the build.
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
            default:
                throw new IllegalStateException("SessionAction kind " + this.kind + " is not in the build");
        }
    }
}
