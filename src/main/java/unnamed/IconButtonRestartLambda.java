package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart of a toolbar icon key: kind 0 ExtraKeys.IconNavKeyButton, 1 IconKeyButton, with the captured arguments. */
public final class IconButtonRestartLambda implements Function2 {
    public final ImageVector icon;
    public final String description;
    public final ValueProducer onClick;
    public final int changed;
    public final byte kind;

    public IconButtonRestartLambda(ImageVector icon, String description, ValueProducer onClick, int changed, byte kind) {
        this.icon = icon;
        this.description = description;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int flags = CacheUtils.updateChangedFlags(changed | 1);
        if (kind == 0) {
            ExtraKeys.IconNavKeyButton(icon, description, onClick, (Composer) composer, flags);
        } else {
            ExtraKeys.IconKeyButton(icon, description, onClick, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
