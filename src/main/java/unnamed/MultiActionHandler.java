package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Partial: the settings screen's resolution dialog answer (action 3, the first commit's default
 * branch): the two ints are the window's width and height, and the
 * dialog closes; the size is stored by SessionResizeTask kind 3, launched on the view model's scope.
 * The first commit's whole class waits in src/unbuilt.
 */
public final class MultiActionHandler implements BiCallback {
    public final byte actionId;
    public final SettingsViewModel viewModel;
    public final MutableState loadingState;

    public MultiActionHandler(SettingsViewModel settingsViewModel, MutableState mutableState2, byte b) {
        this.actionId = b;
        this.viewModel = settingsViewModel;
        this.loadingState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsViewModel settingsViewModel = this.viewModel;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState mutableState2 = this.loadingState;
        int iIntValue3 = ((Integer) obj).intValue();
        int iIntValue4 = ((Integer) obj2).intValue();
        Coroutines.H(CoroutineScopeProvider.t(settingsViewModel), null, null, new SessionResizeTask(settingsViewModel, iIntValue3, iIntValue4, null, (byte) 3), 3);
        mutableState2.setValue(Boolean.FALSE);
        return unitHolder;
    }
}
