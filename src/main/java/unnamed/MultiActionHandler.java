package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Partial: the settings screen's resolution dialog answer (action 3, the first commit's default
 * branch): the two ints are the window's width and height, stored through the view model, and the
 * dialog closes. The first commit's whole class waits in src/unbuilt.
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
        int width = ((Integer) obj).intValue();
        int height = ((Integer) obj2).intValue();
        this.viewModel.setWindowSize(width, height);
        this.loadingState.setValue(Boolean.FALSE);
        return UnitHolder.INSTANCE;
    }
}
