package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * One class holds five composable bodies picked by variant; each shows the icon with the text.
 */
public final class ComposeContentLambda implements Function2 {
    // Selects which composable body this lambda runs
    public final byte variant;
    public final ImageVector icon;
    public final String text;

    /**
     * This constructor ignores flags and always selects variant 2.
     */
    public ComposeContentLambda(ImageVector icon, String text, int flags) {
        this.variant = 2;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        byte variant = this.variant;
        String text = this.text;
        ImageVector icon = this.icon;
        boolean fallback = false;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Low two bits equal to 2 mark the inputs as unchanged; any other value means the
                // body must run, and bit 0 is passed separately.
                boolean changedAny = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer state = (Composer) composer;
                if (state.shouldExecute(changedAny, forceFlag)) {
                    ExtraKeys.iconLabel(icon, text, state, 0);
                } else {
                    // When the body is not run, skipGroup moves the composer past this group.
                    state.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                boolean changedAny = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer state = (Composer) composer;
                if (state.shouldExecute(changedAny, forceFlag)) {
                    ExtraKeys.iconLabel(icon, text, state, 0);
                } else {
                    state.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Variant 2 always calls iconLabel, with no skip check, and passes
                // changedFlags(1).
                ExtraKeys.iconLabel(icon, text, composer, AnimationDefaults.changedFlags(1));
                return unitHolder;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                boolean changedAny = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer state = (Composer) composer;
                if (state.shouldExecute(changedAny, forceFlag)) {
                    ExtraKeys.iconLabel(icon, text, state, 0);
                } else {
                    state.skipToGroupEnd();
                }
                return unitHolder;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Same test as the other variants, since fallback is always false.
                boolean changedAny = (changed & 3) != 2 ? true : fallback;
                int forceFlag = changed & 1;
                Composer state = (Composer) composer;
                if (state.shouldExecute(changedAny, forceFlag)) {
                    // Only the default variant draws a text label with an 18-sized modifier
                    // instead of calling iconLabel.
                    Modifier modifier = SizeModifiers.size(ComposeUnits.EMPTY, 18.0F);
                    DividerComponent.drawTextLabel(this.icon, this.text, modifier, 0L, state, 384, 8);
                } else {
                    state.skipToGroupEnd();
                }
                return unitHolder;
            }
        }
    }

    public ComposeContentLambda(ImageVector icon, String text, byte variant) {
        this.variant = variant;
        this.icon = icon;
        this.text = text;
    }
}
