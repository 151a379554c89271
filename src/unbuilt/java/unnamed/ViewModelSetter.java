/*
 * Turns a settings screen's UI callbacks into SettingsViewModel updates, one kind per setting.
 * Kinds 0 to 8 unpack the callback's value and launch a settings update coroutine in the view
 * model's scope, so invoke returns the unit value before the update runs. Any other kind writes a
 * LoadingState straight into permissionStatusFlow.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

public final class ViewModelSetter implements ResultCallback3 {
    public final byte kind;
    public final SettingsViewModel viewModel;

    public ViewModelSetter(SettingsViewModel settingsViewModel, byte b) {
        this.kind = b;
        // Every kind stores the view model the same way; the switch has only one branch.
        switch (b) {
            case 1:
            default:
                this.viewModel = settingsViewModel;
                break;
        }
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        // Each case casts obj to its setting's type, so a value of another type fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                // The trailing byte of each update object picks which update it performs. Kinds 0
                // and 7 both send an int, but they select updates 5 and 0.
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(this.viewModel), null, null, new SettingsIntUpdate(this.viewModel, intValue, (Continuation) null, (byte) 5), 3);
                return UnitHolder.INSTANCE;
            case 1:
                float floatValue = ((Float) obj).floatValue();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(this.viewModel), null, null, new SettingsFloatUpdate(this.viewModel, floatValue, (Continuation) null, (byte) 1), 3);
                return UnitHolder.INSTANCE;
            case 2:
                List list = (List) obj;
                // Object payloads are null-checked through getClass before launch; a null boxed
                // value fails on unboxing instead.
                list.getClass();
                // Kinds 2, 3, 5 and 6 all use SettingsObjectUpdate and differ only in their
                // selector bytes, which are 20, 18, 16 and 15.
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(this.viewModel), null, null, new SettingsObjectUpdate(this.viewModel, list, (Continuation) null, (byte) 20), 3);
                return UnitHolder.INSTANCE;
            case 3:
                ListEvent listEvent = (ListEvent) obj;
                listEvent.getClass();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(this.viewModel), null, null, new SettingsObjectUpdate(this.viewModel, listEvent, (Continuation) null, (byte) 18), 3);
                return UnitHolder.INSTANCE;
            case 4:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(this.viewModel), null, null, new SettingsBooleanUpdate(this.viewModel, booleanValue, (Continuation) null, (byte) 16), 3);
                return UnitHolder.INSTANCE;
            case 5:
                DetailEvent detailEvent = (DetailEvent) obj;
                detailEvent.getClass();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(this.viewModel), null, null, new SettingsObjectUpdate(this.viewModel, detailEvent, (Continuation) null, (byte) 16), 3);
                return UnitHolder.INSTANCE;
            case 6:
                StateEvent stateEvent = (StateEvent) obj;
                stateEvent.getClass();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(this.viewModel), null, null, new SettingsObjectUpdate(this.viewModel, stateEvent, (Continuation) null, (byte) 15), 3);
                return UnitHolder.INSTANCE;
            case 7:
                int intValue2 = ((Integer) obj).intValue();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(this.viewModel), null, null, new SettingsIntUpdate(this.viewModel, intValue2, (Continuation) null, (byte) 0), 3);
                return UnitHolder.INSTANCE;
            case 8:
                // Maps the switch state to a stored mode string: true gives "TOUCHPAD" and false
                // gives "DIRECT".
                String str = ((Boolean) obj).booleanValue() ? "TOUCHPAD" : "DIRECT";
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(this.viewModel), null, null, new SettingsStringUpdate(this.viewModel, str, (Continuation) null, (byte) 2), 3);
                return UnitHolder.INSTANCE;
            default:
                Integer num = (Integer) obj;
                // The default kind updates the flow directly within invoke, without a coroutine,
                // and wraps the Integer, which may be null, in a LoadingState.
                ValueStateFlow valueStateFlow = this.viewModel.permissionStatusFlow;
                LoadingState loadingState = new LoadingState(num);
                valueStateFlow.getClass();
                valueStateFlow.updateState(null, loadingState);
                return UnitHolder.INSTANCE;
        }
    }
}
