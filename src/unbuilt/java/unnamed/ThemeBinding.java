/*
 * Three-argument callback that passes the first argument, enabled and colors to yb7.a.b with the
 * composer, keeping only the caller's flag bits selected by 14 combined with the fixed 0x6000000,
 * and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ThemeBinding implements TernaryFunction {
    public final sb7 colors;
    public final boolean enabled;

    public ThemeBinding(boolean enabled, sb7 colors) {
        this.enabled = enabled;
        this.colors = colors;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        ic7 sliderState = (ic7) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        yb7.a.b(sliderState, null, this.enabled, this.colors, null, null, 0.0f, 0.0f, composer, (flags & 14) | 0x6000000);
        return Unit.INSTANCE;
    }
}
