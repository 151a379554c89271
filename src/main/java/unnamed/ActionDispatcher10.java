/*
 * Maps a one-byte action id, fixed at construction together with the view model, to a single step
 * run when produce is called. Most ids call one view-model method or set one state value directly.
 * The paste (5) and the batch delete (12) instead launch coroutines in the view model's scope and
 * return before those finish. Ids 0–4, 6–9, 11, 13, 14 and 19 throw IllegalStateException instead
 * of returning.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs one of twenty view-model actions, chosen by actionId. Every branch returns Unit.INSTANCE.
 * Partial: the paste from the Files clipboard (5), the listing reloaded (10), the batch delete of the
 * selection (12, SftpDeleteContinuation), the filter cleared (15), the hidden-files switch (16), the selection cleared (17), the clipboard emptied (18) and
 * the message of an unknown id; the other ids wait in src/unbuilt with the whole file, on view-model
 * members defined nowhere (the conflict choices, triggers, owner and mode dialogs, filters, size
 * updates and the pending resume).
 */
public final class ActionDispatcher10 implements ValueProducer {
    public final byte actionId;
    public final SftpViewModel viewModel;

    public ActionDispatcher10(SftpViewModel m, byte b) {
        this.actionId = b;
        this.viewModel = m;
    }

    @Override // unnamed.Action
    public final Object produce() {
        String commonOwner = "";
        switch (this.actionId) {
            case 5: {
                TransferBackend sftpBackend = TransferBackend.SFTP;
                TransferBackend rcloneBackend = TransferBackend.RCLONE;
                SftpViewModel clipboard = this.viewModel;
                MutableStateFlow smbFlag = clipboard.smbFlag;
                MutableStateFlow rcloneFlag = clipboard.rcloneFlag;
                // An empty clipboard ends the paste at once, as does a null destination host a few
                // steps below; a null destination path is passed on unchecked.
                ClipboardContent clip = (ClipboardContent) clipboard.clipboardState.getValue();
                if (clip == null) {
                    return Unit.INSTANCE;
                }
                String srcHost = clip.host;
                TransferBackend mode = clip.backend;
                String destHost = (String) clipboard.destinationHost.getValue();
                if (destHost == null) {
                    return Unit.INSTANCE;
                }
                String destPath = (String) clipboard.destinationPath.getValue();
                Log.d("SftpViewModel", "pasteFromClipboard: " + clip.entries.size() + " entries from " + mode + "(" + srcHost + ") to dest=" + destHost + ", destPath=" + destPath + ", isRclone=" + rcloneFlag.getValue() + ", isSmb=" + smbFlag.getValue());
                // The target is the first set flag in the order local, root, rclone, SMB, SAF,
                // with SFTP when none is set; with both the rclone and SMB flags on, for example,
                // the target is RCLONE.
                TransferBackend target = (Boolean) clipboard.localFlag.getValue() ? TransferBackend.LOCAL : (Boolean) clipboard.rootFlag.getValue() ? TransferBackend.ROOT : (Boolean) rcloneFlag.getValue() ? rcloneBackend : (Boolean) smbFlag.getValue() ? TransferBackend.SMB : (Boolean) clipboard.safFlag.getValue() ? TransferBackend.SAF : sftpBackend;
                String clipboardPath = clipboard.clipboardPath;
                // Only a rclone-to-rclone paste, or an SFTP-to-SFTP paste whose hosts compare
                // equal, uses RemoteSessionStarter, with mode byte 0 or 1 respectively.
                // Intrinsics.areEqual counts two null hosts as equal.
                if (mode == rcloneBackend && target == rcloneBackend) {
                    Coroutines.launch(ViewModelScope.viewModelScope(clipboard), null, null, new RemoteSessionStarter(clipboard, clip, destHost, clipboardPath, destPath, null, (byte) 0), 3);
                } else if (mode == sftpBackend && target == sftpBackend && Intrinsics.areEqual(srcHost, destHost)) {
                    Coroutines.launch(ViewModelScope.viewModelScope(clipboard), null, null, new RemoteSessionStarter(clipboard, clip, destHost, clipboardPath, destPath, null, (byte) 1), 3);
                } else {
                    // Every other pairing, such as SFTP host A to SFTP host B or any paste into
                    // local storage, goes through CoroutineTask2 with the target computed above.
                    Coroutines.launch(ViewModelScope.viewModelScope(clipboard), null, null, new CoroutineTask2(clipboard, clip, target, destHost, clipboardPath, destPath, null, (byte) 12), 3);
                }
                return Unit.INSTANCE;
            }
            case 10:
                this.viewModel.reload();
                return Unit.INSTANCE;
            case 12: {
                SftpViewModel owned = this.viewModel;
                ArrayList selectedItems = owned.selectedItems();
                // An empty selection launches nothing; otherwise the list returned by
                // selectedItems is handed to SftpDeleteContinuation as it is.
                if (selectedItems.isEmpty()) {
                    return Unit.INSTANCE;
                }
                Coroutines.launch(ViewModelScope.viewModelScope(owned), null, null, new SftpDeleteContinuation(owned, selectedItems, null), 3);
                return Unit.INSTANCE;
            }
            case 15: {
                SftpViewModel clearFilter = this.viewModel;
                List ignoredFiles = SftpViewModel.IGNORED_FILES;
                clearFilter.applyFilter(null);
                return Unit.INSTANCE;
            }
            case 16: {
                SftpViewModel showHidden = this.viewModel;
                ValueStateFlow hiddenVisible = showHidden.showHidden;
                // The flag is flipped before refreshListing is called, so the refresh starts after
                // the new value has been stored.
                hiddenVisible.updateState(null, !((Boolean) hiddenVisible.getValue()).booleanValue());
                showHidden.refreshListing();
                return Unit.INSTANCE;
            }
            case 17:
                this.viewModel.clearSelection();
                return Unit.INSTANCE;
            case 18:
                this.viewModel.clipboardState.setValue(null);
                return Unit.INSTANCE;
            // These ids throw instead of returning, so produce yields no Unit for them.
            case 0: case 1: case 2: case 3: case 4: case 6: case 7: case 8: case 9:
            case 11: case 13: case 14: case 19:
                throw new IllegalStateException("ActionDispatcher10 id " + this.actionId + " is not in the build");
            // Any id outside 0–19, negative bytes included, lands here and shows a message instead
            // of throwing.
            default:
                this.viewModel.showMessage("");
                return Unit.INSTANCE;
        }
    }
}
