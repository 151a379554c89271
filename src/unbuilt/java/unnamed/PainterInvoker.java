/*
 * Compose content lambda that draws a divider through HavenUtils.DrawDivider, using the modifier,
 * width and long value captured at construction.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class PainterInvoker implements Function2 {

    public final float strokeWidth;

    public final long duration;

    public final Modifier modifier;

    public final HavenUtils utils;

    public PainterInvoker(HavenUtils utils, Modifier modifier, float width, long color, int paintScheme) {
        this.utils = utils;
        this.modifier = modifier;
        this.strokeWidth = width;
        this.duration = color;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();
        // The Integer argument is only unboxed; DrawDivider receives updateChangedFlags(3073) as
        // its flags on every call.
        utils.DrawDivider(this.modifier, this.strokeWidth, this.duration, (Composer) composer, AnimationDefaults.updateChangedFlags(3073));
        return UnitHolder.INSTANCE;
    }
}
