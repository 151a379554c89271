package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Partial: kind 28, the settings field surface's keyboard button icon (SettingsScreenContent2
 * kind 1, over the flag MultiStateAction kind 25 flips): the hide-keyboard icon while the flag is
 * set, the keyboard icon otherwise. The first commit's kinds 0-2 (the error snackbar hosts and the
 * selection container) wait in src/unbuilt and join here when they come in.
 */
public final class StateContentLambda implements Function2 {
    public final MutableState flag;
    public final byte variant;

    public StateContentLambda(MutableState flag, byte variant) {
        this.flag = flag;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean shown = Boolean.TRUE.equals(flag.getValue());
            ZoomImageView.showIcon(shown ? UiSupport.keyboardHideIcon() : UiSupport.keyboardIcon(), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
