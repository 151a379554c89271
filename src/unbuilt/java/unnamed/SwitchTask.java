/*
 * Zero-argument task whose kind byte picks one of four actions on target, and every branch returns
 * the unit instance. The two-argument constructor fixes kind 1, and any kind other than 0, 1 or 2
 * takes the default branch.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;

public final class SwitchTask implements ValueProducer {

    public final byte kind;
    public final Object target;
    public final boolean flag;

    public SwitchTask(DesktopViewModel target, boolean flag) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
    }

    public SwitchTask(boolean flag, Object target, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public Object produce() {
        switch (kind) {
            case 0:
                ErrorSource errorSource = (ErrorSource) target;
                // Kind 0 sends a unit event only when flag is set and the error sink is not null.
                if (flag) {
                    EventSink sink = errorSource.errorSink();
                    if (sink != null) {
                        ((EventSinkImpl) sink).send(UnitHolder.INSTANCE);
                    }
                }

                return UnitHolder.INSTANCE;

            case 1:
                DesktopViewModel desktopViewModel = (DesktopViewModel) target;
                // flag picks the string given to the launched continuation: true gives full and
                // false gives quick.
                String text = flag ? "full" : "quick";
                CoroutineLauncher.launch(
                        CoroutineScopeProvider.scopeOf(desktopViewModel),
                        null,
                        null,
                        new OpenRemoteDesktopContinuation(desktopViewModel, text, null, (byte) 7),
                        3
                );
                return UnitHolder.INSTANCE;

            case 2:
                MutableState mutableState = (MutableState) target;
                // Stores the negation of flag, so a true flag sets the state to false.
                mutableState.setValue(!flag);
                return UnitHolder.INSTANCE;

            default:
                // Any other kind treats target as a FocusRequester and dismisses through
                // DialogViewModel only when flag is set.
                FocusRequester dialogViewModel = (FocusRequester) target;
                if (flag) {
                    DialogViewModel.dismiss(dialogViewModel);
                }
                return UnitHolder.INSTANCE;
        }
    }
}
