/*
 * Restart lambda for ExtraKeys.KeyButton: Compose calls it with a composer and change flags to
 * recompose the button, and it replays the captured arguments. The incoming flags are not used.
 * Instead it takes the stored count with bit 1 set and passes it through
 * CacheUtils.updateChangedFlags. Bit 1 is the bit the document's composables read as the force
 * flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class RenderLambda2 implements Function2 {
    public final ValueProducer callback;
    public final Modifier state;
    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final ir0 modifier;
    public final int count;
    public final byte mode;

    public RenderLambda2(ValueProducer callback, Modifier state, boolean enabled, boolean visible, boolean expanded, ir0 modifier, int count, int mode) {
        this.callback = callback;
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.expanded = expanded;
        this.modifier = modifier;
        this.count = count;
        // Stored narrowed to a byte, so only values from -128 to 127 reach KeyButton unchanged.
        this.mode = (byte) mode;
    }

    /** The form KeyButton's restart builds: its content is the library's composable lambda, taken as an ir0. */
    public RenderLambda2(ValueProducer callback, Modifier state, boolean enabled, boolean visible, boolean expanded, ComposableLambda content, int count, int mode) {
        this(callback, state, enabled, visible, expanded, new ir0(content), count, mode);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer typedComposer = (Composer) composer;
        ((Integer) changed).getClass();
        int flags = this.count;
        int updatedFlags = CacheUtils.updateChangedFlags(flags | 1);
        ExtraKeys.KeyButton(this.callback, this.state, this.enabled, this.visible, this.expanded, this.modifier, typedComposer, updatedFlags, this.mode);
        return UnitHolder.INSTANCE;
    }
}
