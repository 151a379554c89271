package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A toolbar key's icon label (ExtraKeys.IconLabel): as an icon key button's content (kinds 0, 1 and 3:
 * the toggle, navigation and plain icon keys), or, built with the changed flags, IconLabel's restart.
 */
public final class IconLabelLambda implements Function2 {
    public final ImageVector icon;
    public final String description;
    public final int changed;
    public final byte kind;
    private final boolean restart;

    public IconLabelLambda(ImageVector icon, String description, byte kind) {
        this.icon = icon;
        this.description = description;
        this.changed = 0;
        this.kind = kind;
        this.restart = false;
    }

    public IconLabelLambda(ImageVector icon, String description, int changed) {
        this.icon = icon;
        this.description = description;
        this.changed = changed;
        this.kind = -1;
        this.restart = true;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (restart) {
            ExtraKeys.IconLabel(icon, description, composer, CacheUtils.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
        int flags = (Integer) changedArg;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            ExtraKeys.IconLabel(icon, description, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
