package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of ExtraKeys.ToggleIconKeyButton with the captured arguments; in its other form (a key)
 * ExtraKeys.NavKeyLabel's cell content: the key's icon, or its label (arrows emphasized) where it has none.
 */
public final class ToggleIconLambda implements Function2 {
    public final ImageVector icon;
    public final String description;
    public final boolean active;
    public final ValueProducer onClick;
    public final int changed;
    public final KeyItem key;
    public final String label;

    public ToggleIconLambda(ImageVector icon, String description, boolean active, ValueProducer onClick, int changed) {
        this.icon = icon;
        this.description = description;
        this.active = active;
        this.onClick = onClick;
        this.changed = changed;
        this.key = null;
        this.label = null;
    }

    public ToggleIconLambda(ImageVector icon, KeyItem key, boolean emphasized, String label) {
        this.icon = icon;
        this.description = key.label;
        this.active = emphasized;
        this.onClick = null;
        this.changed = 0;
        this.key = key;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        if (key != null) {
            Composer comp = (Composer) composer;
            int flags = (Integer) changedArg;
            if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
                if (icon != null) {
                    ExtraKeys.IconLabel(icon, description, comp, 0);
                } else {
                    ExtraKeys.TextLabel(label, active, comp, 0, 0);
                }
            } else {
                comp.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        ExtraKeys.ToggleIconKeyButton(icon, description, active, onClick, (Composer) composer,
                CacheUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
