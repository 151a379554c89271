/*
 * Callback with two roles picked by constructor overload. Kind 0 takes a picked Uri and starts a
 * NewSshSession coroutine for the SFTP entry held in sessionState. Kind 1 takes a SettingsEvent
 * and applies it as the SFTP sort order. Both roles finish by resetting sessionState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.net.Uri;

import java.util.List;

public final class UriPickHandler2 implements ResultCallback3 {
    public final byte kind;
    public final SftpViewModel viewModel;
    public final MutableState sessionState;

    /**
     * Argument order alone selects the kind: state first gives 0, view model first gives 1.
     */
    public UriPickHandler2(MutableState sessionState, SftpViewModel viewModel) {
        this.kind = 0;
        this.sessionState = sessionState;
        this.viewModel = viewModel;
    }

    public UriPickHandler2(SftpViewModel viewModel, MutableState sessionState) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.sessionState = sessionState;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (kind) {
            case 0:
                Uri uri = (Uri) obj;
                // Work is launched only when the Uri, the stored entry and the view model's
                // session path are all non-null; otherwise nothing starts.
                if (uri != null) {
                    SftpEntry sftpEntry = (SftpEntry) sessionState.getValue();
                    if (sftpEntry != null) {
                        SftpViewModel sftpViewModel = viewModel;
                        if (((String) sftpViewModel.sessionPath.getValue()) != null) {
                            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(sftpViewModel), null, null, new NewSshSession(sftpViewModel, sftpEntry, uri, null, (byte) 10), 3);
                        }
                    }
                }
                // Runs in every case, a null Uri included, so the stored entry is cleared after
                // each pick.
                sessionState.setValue(null);
                return unitHolder;
        }
        // Kind 1 path; the event must be non-null, or getClass throws.
        SettingsEvent order = (SettingsEvent) obj;
        order.getClass();
        SftpViewModel sftpViewModel = viewModel;
        ValueStateFlow valueStateFlow2 = sftpViewModel.sortOrderState;
        valueStateFlow2.getClass();
        valueStateFlow2.updateState(null, order);
        ValueStateFlow valueStateFlow3 = sftpViewModel.entries;
        // The current entry list is re-sorted with the new order at once, before refresh and the
        // launched work.
        valueStateFlow3.updateState(null, SftpViewModel.sortEntries((List) valueStateFlow3.getValue(), order));
        sftpViewModel.refresh();
        CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(sftpViewModel), null, null, new SuspendWorkCoroutine(sftpViewModel, order, null, (byte) 4), 3);
        // In this role sessionState holds a Boolean, set to false once the order is applied.
        sessionState.setValue(Boolean.FALSE);
        return unitHolder;
    }
}
