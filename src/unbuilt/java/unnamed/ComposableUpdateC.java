/*
 * Recomposition callback that calls ComposeHelpers.ShowToolbar again with the arguments captured
 * at construction: content, navigation, modifier, title, subtitle, actions, overflow, shape, four
 * colors and a size. It receives a Composer and an Integer that is only null-checked, rebuilds the
 * changed and default masks, and returns the Unit-like holder.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateC implements Function2 {
    public final Function2 actions;
    public final long backgroundColor;
    public final long borderColor;
    public final ValueProducer content;
    public final long contentColor;
    public final long elevationColor;
    public final Modifier modifier;
    public final Function2 navigation;
    public final Function2 overflow;
    public final ScrollState3 shape;
    public final Dimension size;
    public final Function2 subtitle;
    public final Function2 title;
    public final int changed;
    public final int defaults;

    /**
     * The handler argument becomes navigation, and the four longs map in order to the background,
     * content, border and elevation colors.
     */
    public ComposableUpdateC(ValueProducer valueProducer, Function2 handler, Modifier modifier, Function2 title, Function2 subtitle, Function2 actions, Function2 overflow, ScrollState3 shape, long j, long j2, long j3, long j4, Dimension dimension, int i, int i2) {
        this.content = valueProducer;
        this.navigation = handler;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
        this.overflow = overflow;
        this.shape = shape;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.borderColor = j3;
        this.elevationColor = j4;
        this.size = dimension;
        // Raw Compose bit masks from the original call, adjusted in invoke.
        this.changed = i;
        this.defaults = i2;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets bit 0, the force bit of the Compose changed mask, so the restarted call
        // recomposes instead of skipping.
        int updateChangedFlags = AnimationDefaults.updateChangedFlags(this.changed | 1);
        // defaults is passed without that bit because it records which parameters took default
        // values.
        int updateChangedFlags2 = AnimationDefaults.updateChangedFlags(this.defaults);
        ComposeHelpers.ShowToolbar(this.content, this.navigation, this.modifier, this.title, this.subtitle, this.actions, this.overflow, this.shape, this.backgroundColor, this.contentColor, this.borderColor, this.elevationColor, this.size, composer, updateChangedFlags, updateChangedFlags2);
        return UnitHolder.INSTANCE;
    }
}
