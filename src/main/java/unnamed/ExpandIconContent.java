package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * A drop-down field's trailing arrow over its expanded flag, by kind; kind 17 is the drop-down
 * field's (SettingsScreenContent kind 1): material3's exposed drop-down arrow, turned while the
 * menu is open. The first commit's class is in no file.
 */
public final class ExpandIconContent implements Function2 {
    public final MutableState expanded;
    public final byte kind;

    public ExpandIconContent(MutableState expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            DropdownParts.trailingIcon((Boolean) expanded.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
