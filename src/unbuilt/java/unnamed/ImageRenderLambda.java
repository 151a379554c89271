/*
 * Recomposition callback that calls SliderRenderer.render again with the slider state, modifier,
 * enabled flag, color scheme, leading and trailing slots and two paddings captured at
 * construction, forwarding the Composer and rebuilt changed masks, then returns the Unit-like
 * holder.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ImageRenderLambda implements Function2 {
    public final SliderRenderer renderer;
    public final boolean enabled;
    public final ColorScheme2 colorScheme;
    public final Function2 leading;
    public final Modifier modifier;
    public final float startPadding;
    public final TriFunction trailing;
    public final int changed;
    public final int defaults;
    public final SliderState state;

    /**
     * f and f2 become startPadding and endPadding; i and i2 are the raw Compose changed and
     * default masks.
     */
    public ImageRenderLambda(SliderRenderer sliderRenderer, SliderState sliderState, Modifier modifier, boolean z, ColorScheme2 colorScheme2, Function2 leading, TriFunction trailing, float f, float f2, int i, int i2) {
        this.renderer = sliderRenderer;
        this.state = sliderState;
        this.modifier = modifier;
        this.enabled = z;
        this.colorScheme = colorScheme2;
        this.leading = leading;
        this.trailing = trailing;
        this.startPadding = f;
        this.endPadding = f2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Declared after the constructor but still a final field assigned there.
     */
    public final float endPadding;

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked before the masks are rebuilt.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0, the force bit, so the restarted call recomposes instead of skipping.
        int updateChangedFlags = AnimationDefaults.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = AnimationDefaults.updateChangedFlags(this.defaults);
        this.renderer.render(this.state, this.modifier, this.enabled, this.colorScheme, this.leading, this.trailing, this.startPadding, this.endPadding, composer, updateChangedFlags, updateChangedFlags2);
        return UnitHolder.INSTANCE;
    }
}
