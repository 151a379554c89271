/*
 * Composable lambda that captures a modifier, transition state, enabled flag, colors, shape,
 * color, elevation and content. When composition must run, it passes them unchanged to
 * AnimationDefaults.CompositeContent; otherwise it skips its group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.animation.core.MutableTransitionState;

public final class CompositeContentFrame implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Modifier modifier;

    public final MutableTransitionState style;

    public final MutableState enabledState;

    public final PlayerController colors;

    public final ScrollState3 shape;

    /**
     * This is a packed long value that is forwarded unchanged.
     */
    public final long color;

    public final float elevation;

    public final ir0 content;

    public CompositeContentFrame(Modifier modifier, MutableTransitionState style, MutableState enabledState, PlayerController colors, ScrollState3 shape, long color, float elevation, ir0 content) {
        this.modifier = modifier;
        this.style = style;
        this.enabledState = enabledState;
        this.colors = colors;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // If the low two bits are 2, Compose reports no change and the composer may skip.
        // skipToGroupEnd then keeps the earlier output.
        boolean z = (changed & 3) != 2;
        int i = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(z, i)) {
            // The fixed value 384 is passed as the change flags; it does not come from this call's
            // own changed value.
            AnimationDefaults.CompositeContent(this.modifier, this.style, this.enabledState, this.colors, this.shape, this.color, this.elevation, this.content, composerImpl, 384);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
