package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * A composable over one Boolean state. Kind 25: the drop-down arrow of SettingsFieldLambda's
 * read-only field, pointing by whether the menu is open.
 */
public final class CheckedLambda implements Function2 {
    public final MutableState state;
    public final byte kind;

    public CheckedLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (this.kind) {
            case 25:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    DropdownArrowIcon.instance.drawDropdownArrow((Boolean) this.state.getValue(), null, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("CheckedLambda kind " + this.kind);
        }
    }
}
