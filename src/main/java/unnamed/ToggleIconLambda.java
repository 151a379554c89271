package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart of ExtraKeys.ToggleIconKeyButton with the captured arguments. */
public final class ToggleIconLambda implements Function2 {
    public final ImageVector icon;
    public final String description;
    public final boolean active;
    public final ValueProducer onClick;
    public final int changed;

    public ToggleIconLambda(ImageVector icon, String description, boolean active, ValueProducer onClick, int changed) {
        this.icon = icon;
        this.description = description;
        this.active = active;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ExtraKeys.ToggleIconKeyButton(icon, description, active, onClick, (Composer) composer,
                CacheUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
