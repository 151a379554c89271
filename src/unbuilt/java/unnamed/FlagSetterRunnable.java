/*
 * Runs one of two actions when produced, picked by kind, and always returns Unit. Both first set
 * the given boolean state to false. Kind 0 then stores a new EmptyRequest in the view model's
 * pendingRequest before setting requestFlag to true, so the request is already in place once the
 * flag is up. Any other kind switches sync on.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class FlagSetterRunnable implements ValueProducer {
    public final byte kind;
    public final DesktopViewModel viewModel;
    public final MutableState stateHolder;

    public FlagSetterRunnable(DesktopViewModel desktopViewModel, MutableState mutableState, byte kind) {
        this.kind = kind;
        this.viewModel = desktopViewModel;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.stateHolder;
        DesktopViewModel desktopViewModel = this.viewModel;
        switch (kind) {
            case 0:
                DeviceSettingsScreens.setBooleanState(mutableState, false);
                desktopViewModel.pendingRequest.updateState(null, new EmptyRequest());
                desktopViewModel.requestFlag.updateState(null, Boolean.TRUE);
                break;
            default:
                DeviceSettingsScreens.setBooleanState(mutableState, false);
                desktopViewModel.setSyncEnabled(true);
                break;
        }
        return unit;
    }
}
