package unnamed;

import androidx.compose.runtime.MutableState;

/** SettingsFieldLambda's name for StateBinder (kind 25, its field's drop-down arrow). */
public final class CheckedLambda extends StateBinder {
    public CheckedLambda(MutableState state, byte kind) {
        super(state, kind);
    }
}
