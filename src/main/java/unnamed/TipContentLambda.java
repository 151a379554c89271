package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ShowPointerMode's switch icon (FileDetailsContent kind 0): the icon of the current input mode. */
public final class TipContentLambda implements Function2 {
    public final boolean touchscreen;
    public final boolean touchpad;

    public TipContentLambda(boolean touchscreen, boolean touchpad) {
        this.touchscreen = touchscreen;
        this.touchpad = touchpad;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ToggleButtons.pointerModeIcon(touchpad, touchscreen, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
