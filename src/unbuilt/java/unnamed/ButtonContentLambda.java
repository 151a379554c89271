/*
 * A captured call to AppUtils2.AnimatedPanel, used where a composable lambda of a composer and an
 * int is needed. The constructor stores eleven arguments. invoke passes them, with the given
 * composer and fresh change flags, to AnimatedPanel and returns the Unit holder.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final LazyIntValue state;
    public final Modifier modifier;
    public final PaddingValues theme;
    public final CryptoKind onClick;
    public final ColorScheme shape;
    public final AnimatedFloatState border;
    public final boolean enabled;
    public final FrameClock colors;
    public final CryptoKind onLongClick;
    public final EdgeEffectController interaction;
    public final ComposableLambda indication;

    /**
     * The changed argument is not stored. invoke builds its flags from the constant 1 instead.
     */
    public ButtonContentLambda(LazyIntValue listState, Modifier modifier, PaddingValues theme,
                               CryptoKind onClick, ColorScheme shape, AnimatedFloatState border,
                               boolean enabled, FrameClock colors, CryptoKind onLongClick,
                               EdgeEffectController interaction, ComposableLambda indication, int changed) {
        this.state = listState;
        this.modifier = modifier;
        this.theme = theme;
        this.onClick = onClick;
        this.shape = shape;
        this.border = border;
        this.enabled = enabled;
        this.colors = colors;
        this.onLongClick = onLongClick;
        this.interaction = interaction;
        this.indication = indication;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int argument is unboxed and dropped, and a non-Integer there throws
        // ClassCastException. The flags passed on come from
        // AnimationDefaults.updateChangedFlags(1), so they are the same on every call.
        int i = AnimationDefaults.updateChangedFlags(1);
        AppUtils2.AnimatedPanel(this.state, this.modifier, this.theme, this.onClick,
                this.shape, this.border, this.enabled, this.colors, this.onLongClick,
                this.interaction, this.indication, composer, i);
        return UnitHolder.INSTANCE;
    }
}
