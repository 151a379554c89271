package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

/**
 * A composable lambda over one state; kind 12: the floating controls panel's (CredentialSettingsScreen) keyboard button's icon, which
 * follows the keyboard flag (state).
 * Another class than the waiting ButtonContent (a text-field styled button) under the same name.
 */
public final class ButtonContent implements Function2 {
    public final byte kind;
    public final MutableState state;

    public ButtonContent(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        if (this.kind != 12) {
            throw new IllegalStateException("ButtonContent kind " + this.kind + " is not in the build");
        }
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            DesktopControlIcons.keyboardIcon((Boolean) this.state.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
