package unnamed;

/**
 * Runs one of the Files tab view model's UI actions, selected by the action code. Only the codes
 * whose callers are in the build are here; the first commit's whole class waits in src/unbuilt.
 */
public final class ViewActionTask implements ValueProducer {
    public final byte action;
    public final SftpViewModel viewModel;

    public ViewActionTask(SftpViewModel viewModel, byte action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object produce() {
        SftpViewModel sftpViewModel = this.viewModel;
        switch (action) {
            case 18:
                sftpViewModel.resetState();
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("ViewActionTask action " + action + " is not in the build");
        }
    }
}
