package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A view-model button of the Files screen's floating action column (SettingsScreenContent3
 * variant 6): it closes the column and runs its operation on the Files view model. Kind 4 (an SFTP
 * source) lists the folder again; on an rclone source, kind 0 zeroes rclone's transfer stats and
 * kind 1 stops the running sync, or runs the last sync again when none runs.
 */
public final class SftpToggleAction implements ValueProducer {
    public final SftpViewModel viewModel;
    public final MutableState expanded;
    public final byte kind;

    public SftpToggleAction(SftpViewModel viewModel, MutableState expanded, byte kind) {
        this.viewModel = viewModel;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        expanded.setValue(Boolean.FALSE);
        switch (kind) {
            case 0:
                viewModel.resetStats();
                break;
            case 1:
                SyncConfig last = viewModel.syncState.current;
                if ((Boolean) viewModel.syncRunning.getValue()) {
                    viewModel.stopService();
                } else if (last != null) {
                    viewModel.startTransfer(last);
                }
                break;
            default:
                viewModel.refresh();
                break;
        }
        return UnitHolder.INSTANCE;
    }
}
