/*
 * Parameterless callback on a SettingsViewModel. Variant 0 launches a RefreshSwipeArrowsTask in
 * the view model's coroutine scope and returns Unit. Any other variant returns the current appInfo
 * value.
 */
package unnamed;

import kotlin.Unit;

public final class ViewModelAction2 implements ValueProducer {
    public final byte variant;
    public final SettingsViewModel viewModel;

    public ViewModelAction2(SettingsViewModel settingsViewModel, byte b) {
        this.variant = b;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object produce() {
        byte b = this.variant;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (b) {
            case 0:
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(settingsViewModel), null, null, new RefreshSwipeArrowsTask(settingsViewModel, null, (byte) 0), 3);
                return Unit.INSTANCE;
            default:
                return settingsViewModel.appInfo.getValue();
        }
    }
}
