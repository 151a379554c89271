/*
 * Recomposition callback that redraws an extra-keys row by calling ExtraKeys.lazyKeyRow with the
 * list, callbacks, modifier and colors it captured, plus the Composer passed as its first
 * argument. Both kinds make the identical call.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda2 implements Function2 {
    public final byte kind;
    public final List items;
    public final CoverageSpan callback;
    public final ResultCallback3 onFirst;
    public final ResultCallback3 onSecond;
    public final ResultCallback3 onThird;
    public final Modifier modifier;
    public final MapHolder colors;
    public final int flags;
    /**
     * Narrowed from the int constructor argument, so values outside -128 to 127 wrap; for example,
     * 200 becomes -56.
     */
    public final byte density;

    public RecomposeLambda2(List list, CoverageSpan coverageSpan, ResultCallback3 first, ResultCallback3 second, ResultCallback3 third, Modifier composeModifier, MapHolder mapHolder, int i, int i2, byte b) {
        this.kind = b;
        this.items = list;
        this.callback = coverageSpan;
        this.onFirst = first;
        this.onSecond = second;
        this.onThird = third;
        this.modifier = composeModifier;
        this.colors = mapHolder;
        this.flags = i;
        this.density = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // flags is ORed with 1, so the value passed on always has its low bit set; for
                // example, 6 becomes 7.
                ExtraKeys.lazyKeyRow(this.items, this.callback, this.onFirst, this.onSecond, this.onThird, this.modifier, this.colors, (Composer) obj, AnimationDefaults.boxInt(this.flags | 1), this.density);
                return UnitHolder.INSTANCE;
            default:
                ExtraKeys.lazyKeyRow(this.items, this.callback, this.onFirst, this.onSecond, this.onThird, this.modifier, this.colors, (Composer) obj, AnimationDefaults.boxInt(this.flags | 1), this.density);
                return UnitHolder.INSTANCE;
        }
    }
}
