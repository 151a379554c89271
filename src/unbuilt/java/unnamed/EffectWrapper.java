/*
 * Holds the arguments of one EffectRenderer.render call and replays it when Compose invokes this
 * object with a Composer. The changed value is only checked to be an Integer and is otherwise
 * ignored.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.foundation.interaction.InteractionSource;

public final class EffectWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean showLabel;
    public final ButtonStyle style;
    public final InteractionSource state;
    public final Shape shape;
    public final int flags;

    public EffectWrapper(Modifier modifier, boolean enabled, boolean showLabel, ButtonStyle style, InteractionSource state, Shape shape, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.showLabel = showLabel;
        this.style = style;
        this.state = state;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored flags is forced on before conversion; for example flags 6 becomes 7.
        int intFlags1 = AnimationDefaults.toIntFlags(this.flags | 1);
        EffectRenderer.render(this.modifier, this.enabled, this.showLabel, this.style, this.state, this.shape, composer, intFlags1);
        return Unit.INSTANCE;
    }
}
