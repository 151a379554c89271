/*
 * Composable content lambda that calls ContentTransitionKt.switchContent with its captured state,
 * style, timing and transitions. Two of the arguments come from the palette, chosen by the
 * selected flag.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;

public final class SwitchContentLambda implements Function2 {
    public final ir0 state;
    public final TextStyle scope;
    public final long duration;
    public final Function2 enterTransition;
    public final Function2 exitTransition;
    public final ColorSet palette;
    public final boolean selected;
    public final float strokeWidth;
    public final PaddingValues shape;

    public SwitchContentLambda(ir0 state, TextStyle scope, long duration, Function2 enterTransition, Function2 exitTransition, ColorSet colorSet, boolean selected, float strokeWidth, PaddingValues shape) {
        this.state = state;
        this.scope = scope;
        this.duration = duration;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.palette = colorSet;
        this.selected = selected;
        this.strokeWidth = strokeWidth;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Flags with low bits equal to 2 mean the inputs are unchanged. Bit 0 forces execution.
        // Otherwise shouldExecute decides, and a skip jumps to the group end.
        boolean changed = (flags & 3) != 2;
        int forced = flags & 1;
        Composer session = (Composer) composer;
        if (session.shouldExecute(changed, forced)) {
            ColorSet palette = this.palette;
            boolean isActive = selected;
            // When selected, the palette's decorationColor and decorationThickness are passed.
            // Otherwise its lineHeight and baselineShift are passed in the same argument
            // positions.
            ContentTransitionKt.switchContent(state, scope, duration, enterTransition, exitTransition, isActive ? palette.decorationColor : palette.lineHeight, isActive ? palette.decorationThickness : palette.baselineShift, strokeWidth, shape, session, 24576);
        } else {
            session.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
