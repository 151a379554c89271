/*
 * Maps a one-byte action id to a single step on the SFTP view model when produce runs; the id and
 * the view model are fixed at construction. Most ids set one state flow, set one trigger to null
 * or pass a ConflictChoice to resolveConflicts, so ids 3, 4, 8 and 9 differ only in the choice
 * they pass. The size update (6), the ownership follow-up (14) and the pending resume (19) launch
 * coroutines in the view model's scope and return before those finish. Ids 11, 13 and 14 derive a
 * value from the current selection and publish it to a state flow.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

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
            case 0: {
                MutableStateFlow loadingState = this.viewModel.loadingState;
                Boolean falseValue = Boolean.FALSE;
                // getClass() throws NullPointerException if the flow is null, before any update is
                // made.
                loadingState.getClass();
                loadingState.updateState(null, falseValue);
                return Unit.INSTANCE;
            }
            case 1: {
                SftpViewModel vm = this.viewModel;
                Connectable connectable = vm.connectable;
                if (connectable != null) {
                    // The old connection is disconnected and the reference cleared before the
                    // connected flag drops, so the reference is already gone when the flag reads
                    // false.
                    connectable.disconnect(null);
                }
                vm.connectable = null;
                MutableStateFlow connectedState = vm.connectedState;
                Boolean falseValue = Boolean.FALSE;
                connectedState.getClass();
                connectedState.updateState(null, falseValue);
                return Unit.INSTANCE;
            }
            case 2:
                this.viewModel.refreshTrigger.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.resolveConflicts(ConflictChoice.REPLACE);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.resolveConflicts(ConflictChoice.REPLACE_ALL);
                return Unit.INSTANCE;
            case 6: {
                SftpViewModel sftp = this.viewModel;
                Long selectedSize = sftp.sizeState.selectedSize;
                // With no selected size known, nothing is launched.
                if (selectedSize == null) {
                    return Unit.INSTANCE;
                }
                long bytes = selectedSize.longValue();
                CoroutineScope viewModelScope = ViewModelScope.viewModelScope(sftp);
                DispatcherHandle defaultDispatcher = DispatcherProvider.instance;
                CoroutineContext ioDispatcher = CoroutineDefaults.ioDispatcher;
                // The update runs on the IO dispatcher with the byte count read here, not whatever
                // the size state holds when the coroutine runs.
                Coroutines.launch(viewModelScope, ioDispatcher, null, new SizeUpdateCoroutine(sftp, bytes, null, (byte) 0), 2);
                return Unit.INSTANCE;
            }
            case 7:
                this.viewModel.retryTrigger.setValue(null);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.resolveConflicts(ConflictChoice.SKIP);
                return Unit.INSTANCE;
            case 9:
                this.viewModel.resolveConflicts(ConflictChoice.SKIP_ALL);
                return Unit.INSTANCE;
            case 11: {
                SftpViewModel n = this.viewModel;
                MutableStateFlow nameState = n.selectedNamesState;
                // Publishes the set of paths of the selected entries; duplicates collapse, so two
                // entries with the same path give a one-element set.
                Iterable names = (Iterable) n.selectedEntries.getValue();
                ArrayList paths = new ArrayList<>(CollectionUtils.mapList(names, 10));
                for (FileEntry2 entry : (Iterable<FileEntry2>) names) {
                    paths.add(entry.path);
                }
                Set set = CollectionsKt.toSet(paths);
                nameState.getClass();
                nameState.updateState(null, set);
                return Unit.INSTANCE;
            }
            case 13: {
                SftpViewModel vm = this.viewModel;
                ArrayList selected = vm.selectedItems();
                if (selected.isEmpty()) {
                    return Unit.INSTANCE;
                }
                ArrayList unixModes = new ArrayList<>();
                // Entries whose permissions parseUnixMode cannot read, giving null, are left out
                // of the comparison.
                for (FileEntry2 file : (ArrayList<FileEntry2>) selected) {
                    List ignoredFiles = SftpViewModel.IGNORED_FILES;
                    Integer unixMode = CommonUtils2.parseUnixMode(file.permissions);
                    if (unixMode != null) {
                        unixModes.add(unixMode);
                    }
                }
                Set modes = CollectionsKt.toSet(unixModes);
                // 420 is octal 0644
                int commonMode = modes.size() == 1 ? ((Number) CollectionsKt.first((Iterable) modes)).intValue() : 420;
                MutableStateFlow mutableModeState = vm.modeState;
                ModeState modeState = new ModeState(null, commonMode, true);
                mutableModeState.getClass();
                mutableModeState.updateState(null, modeState);
                return Unit.INSTANCE;
            }
            case 14: {
                SftpViewModel sftpViewModel = this.viewModel;
                ArrayList selected = sftpViewModel.selectedItems();
                if (selected.isEmpty()) {
                    return Unit.INSTANCE;
                }
                ArrayList owners = new ArrayList<>(CollectionUtils.mapList(selected, 10));
                for (FileEntry2 file : (ArrayList<FileEntry2>) selected) {
                    // Each entry contributes one string formatted from its owner and group.
                    owners.add(SftpViewModel.formatHostUser(file.owner, file.group));
                }
                Set ownerValues = CollectionsKt.toSet(owners);
                // With more than one distinct string, commonOwner keeps the initial value it was
                // given at the top of produce.
                if (ownerValues.size() == 1) {
                    commonOwner = (String) CollectionsKt.first((Iterable) ownerValues);
                }
                MutableStateFlow ownerState = sftpViewModel.ownerState;
                // The owner state is published first, whether or not the follow-up below starts.
                MediaLinkState mediaLinkState = new MediaLinkState(null, commonOwner, true);
                ownerState.getClass();
                ownerState.updateState(null, mediaLinkState);
                // The follow-up coroutine starts only when all entries yield the same string and
                // isValidName accepts it.
                if (ownerValues.size() == 1 && SftpViewModel.isValidName(commonOwner)) {
                    Coroutines.launch(ViewModelScope.viewModelScope(sftpViewModel), null, null, new SuspendWorkCoroutine(sftpViewModel, selected, null, (byte) 2), 3);
                }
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
                MutableStateFlow hiddenVisible = showHidden.showHidden;
                // Flipped before refreshListing, so the refresh begins once the new value is
                // stored.
                hiddenVisible.updateState(null, !((Boolean) hiddenVisible.getValue()).booleanValue());
                showHidden.refreshListing();
                return Unit.INSTANCE;
            }
            case 19: {
                SftpViewModel pending = this.viewModel;
                // Launched without waiting; produce returns before the pending resume completes.
                Coroutines.launch(ViewModelScope.viewModelScope(pending), null, null, new PendingResumeCoroutine(pending, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
