/*
 * Stores every argument of one bl0.f call so that the call can be replayed later as a two-argument
 * function. invoke casts its first argument to Composer and requires the second to be a non-null
 * Integer. It then converts the two stored flag words and calls bl0.f again with the stored fields
 * and the composer it was given. It returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.BorderStroke;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScaffoldContent3 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean flag;
    public final Function2 content;
    public final TextStyle textStyle;
    public final Shape shape;
    public final um6 colors;
    public final vm6 elevation;
    public final BorderStroke border;
    public final float width;
    public final PaddingValues padding;
    /**
     * flags and extra are passed back to bl0.f after conversion. Only flags has bit 0 set first.
     */
    public final int flags;
    public final int extra;

    /**
     * The onSetProperty argument is stored as onClick. Arguments map one-to-one onto fields, in
     * the order bl0.f later receives them.
     */
    public ScaffoldContent3(boolean enabled, Modifier modifier, Function0 onSetProperty, boolean flag, Function2 content, TextStyle textStyle, Shape shape, um6 colors, vm6 elevation, BorderStroke border, float width, PaddingValues padding, int flags, int extra) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onSetProperty;
        this.flag = flag;
        this.content = content;
        this.textStyle = textStyle;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.width = width;
        this.padding = padding;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        Composer composer1 = (Composer) composer;
        ((Integer) ignored).getClass();
        // Bit 0 is forced on in flags before conversion by RecomposeScopeImplKt.updateChangedFlags. extra goes through G unchanged.
        // Both results are passed to bl0.f alongside every stored field in declaration order.
        int bitwiseOr = flags | 1;
        // Example: flags 0x10 becomes 0x11 before it is converted.
        int result = RecomposeScopeImplKt.updateChangedFlags(bitwiseOr);
        int extra1 = RecomposeScopeImplKt.updateChangedFlags(extra);
        // composer1 comes from the caller of invoke, not from a stored field, so each replay runs
        // against whichever composer invokes it.
        bl0.f(enabled, modifier, this.onClick, flag, content, textStyle, shape, colors, this.elevation, border, width, padding, composer1, result, extra1);
        return Unit.INSTANCE;
    }
}
