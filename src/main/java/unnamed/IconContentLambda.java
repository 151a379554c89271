package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;

/**
 * Composable content over a value, chosen by kind. Only the (value, kind) form's kind 2 is here: the
 * keys screen's protection menu entry's leading icon (KeyRowPartsKt.MenuItemIcon). The waiting
 * IconContentLambda.java is another class under this name (its kinds take no value).
 */
public final class IconContentLambda implements Function2 {
    public final Object value;
    public final byte kind;

    public IconContentLambda(Object value, byte kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("IconContentLambda kind " + kind + " is not in the build");
        }
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            KeyRowPartsKt.MenuItemIcon((ImageVector) this.value, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
