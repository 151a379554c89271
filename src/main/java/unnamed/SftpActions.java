/*
 * Binds one SftpEntry and a kind code to a single action on SftpViewModel, run when produce is
 * called; any kind not listed navigates to the entry's path. Some kinds only publish state into
 * the view model's flows, while others launch coroutines in the view model's scope. Several kinds
 * act on files only and ignore directories. produce returns Unit in every case.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class SftpActions
implements ValueProducer {
    public final byte kind;
    public final SftpEntry entry;
    public final SftpViewModel viewModel;

    public SftpActions(SftpViewModel viewModel, SftpEntry entry, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.entry = entry;
    }

    @Override
    public final Object produce() {
        Unit result = unit.INSTANCE;
        SftpEntry entry = this.entry;
        SftpViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                List presets = SftpViewModel.DEFAULT_ITEMS;
                // When the permissions text cannot be parsed, the dialog opens with the fallback
                // mode instead.
                Integer mode = ModeParser.parse(entry.permissions);
                // 420 is octal 0644
                int permissions = mode != null ? mode.intValue() : 420;
                MutableValueFlow dialogState = viewModel.permissionsDialog;
                PermissionsDialogState state = new PermissionsDialogState(entry, permissions, false);
                dialogState.updateState(null, state);
                return result;
            }
            case 1: {
                Coroutines.launch(ViewModels.viewModelScope(viewModel), null, null, new SftpEntryJob(viewModel, entry, null, (byte) 3), 3);
                return result;
            }
            case 2: {
                // Cancels any running load first, so loadJob only ever holds the newest load.
                Job loadJob = viewModel.loadJob;
                if (loadJob != null) {
                    loadJob.cancel(null);
                }
                viewModel.loadJob = Coroutines.launch(ViewModels.viewModelScope(viewModel), null, null, new SftpEntryJob(viewModel, entry, null, (byte) 0), 3);
                return result;
            }
            case 3:
                viewModel.openEntry(entry);
                return result;
            case 4:
                // Directories are ignored here; the selection is cleared before the file opens.
                if (!entry.isDirectory) {
                    viewModel.selectedEntries.clear();
                    viewModel.openFile(entry, null, false);
                }
                return result;
            case 5:
                if (!entry.isDirectory) {
                    // pendingEntry and the loading state are set before the job launches, so the
                    // UI shows loading before any result arrives.
                    viewModel.pendingEntry = entry;
                    MutableValueFlow loadState = viewModel.loadState;
                    loadState.updateState(null, LoadingState.INSTANCE);
                    Coroutines.launch(ViewModels.viewModelScope(viewModel), null, null, new SftpLoadJob(viewModel, entry, null), 3);
                }
                return result;
            case 6:
                viewModel.toggleSelection(entry);
                return result;
            case 7:
                // Does nothing while no remote target is chosen.
                if ((String) viewModel.remoteTarget.getValue() != null) {
                    Coroutines.launch(ViewModels.viewModelScope(viewModel), null, null, new SftpTransferJob(viewModel, entry, null, (byte) 0), 3);
                }
                return result;
            case 8: {
                String mimeType = SftpViewModel.resolveMimeType(entry.name, entry.mimeType);
                MutableValueFlow previewState = viewModel.previewState;
                // The preview state is published first; its content job starts only for
                // previewable types and only while no upload, download, delete or load is running.
                PreviewState preview = new PreviewState(entry, mimeType, false);
                previewState.updateState(null, preview);
                if (SftpViewModel.isPreviewable(mimeType) && !(Boolean) viewModel.isUploading.getValue() && !(Boolean) viewModel.isDownloading.getValue()
                        && !(Boolean) viewModel.isDeleting.getValue() && !(Boolean) viewModel.isLoading.getValue()) {
                    Coroutines.launch(ViewModels.viewModelScope(viewModel), null, null, new SftpEntryJob(viewModel, entry, null, (byte) 1), 3);
                }
                return result;
            }
            case 9:
                // Kinds 9 and 10 both download the entry.
                viewModel.downloadEntry(entry);
                return result;
            case 10:
                viewModel.downloadEntry(entry);
                return result;
            case 11:
                // Kinds 11 and 12 both put this one entry on the clipboard and differ only in the
                // flag they pass.
                viewModel.setClipboard(Lists.listOf(entry), false);
                return result;
            case 12:
                viewModel.setClipboard(Lists.listOf(entry), true);
                return result;
            case 13: {
                MutableValueFlow renameTarget = viewModel.renameTarget;
                renameTarget.updateState(null, entry);
                return result;
            }
            case 14:
                // Kinds 14 and 15 both export the entry and differ only in the flag they pass.
                viewModel.exportEntry(entry, true);
                return result;
            case 15: {
                List presets = SftpViewModel.DEFAULT_ITEMS;
                viewModel.exportEntry(entry, false);
                return result;
            }
            case 16: {
                String path = entry.path;
                // Streams by path rather than by entry, and logs that path at warning level.
                Log.w("SftpViewModel", "streamFolder: ".concat(path));
                Coroutines.launch(ViewModels.viewModelScope(viewModel), null, null, new StreamFolderJob(viewModel, path, null), 3);
                return result;
            }
            case 17:
                viewModel.showDetails(entry);
                return result;
            case 18:
                viewModel.copyPath(entry);
                return result;
            // Any kind not matched above, including values past 18, navigates to the entry's path.
            default:
                viewModel.navigateTo(entry.path);
                return result;
        }
    }
}
