/*
 * Function2 adapter invoked with a Composer and an Integer; it ignores the integer, calls
 * MathUtils.content with the captured token, TextStyle and handler, then returns
 * UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ScopedCallback implements Function2 {
    public final long token;
    public final TextStyle request;
    public final Function2 handler;
    public final int flags;

    public ScopedCallback(long token, TextStyle request, Function2 handler, int flags) {
        this.token = token;
        this.request = request;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 forces the lowest bit on before updateChangedFlags; stored flags of 6, for
        // example, become 7.
        MathUtils.content(this.token, this.request, this.handler, composer, AnimationDefaults.updateChangedFlags(this.flags | 1));
        return UnitHolder.INSTANCE;
    }
}
