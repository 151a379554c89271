package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * A composable bound to one state. Kinds 2 and 25: the drop-down arrow of the settings drop-down row
 * (SettingsRowContent kind 1) and of SettingsFieldLambda's read-only field (as CheckedLambda),
 * pointing by the Boolean the state holds (the menu is open).
 */
public class StateBinder implements Function2 {
    public final MutableState state;
    public final byte kind;

    public StateBinder(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (this.kind) {
            case 2:
            case 25:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    DropdownArrowIcon.instance.drawDropdownArrow((Boolean) this.state.getValue(), null, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("StateBinder kind " + this.kind);
        }
    }
}
