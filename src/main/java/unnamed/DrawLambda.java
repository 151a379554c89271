/*
 * Composable two-argument function that replays AnimatedButtonContent with the arguments captured
 * at construction, taking only the Composer from its call.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DrawLambda implements Function2 {
    public final ValueProducer $layoutState;
    public final long $optionsAndPermissions;
    public final boolean $revokeFileAccess;
    public final Modifier $value;
    public final float $size;
    public final ResultCallback3 $width;
    public final long $x;

    public DrawLambda(ValueProducer layoutState, Modifier painter, long x, long optionsAndPermissions, int revokeFileAccess, float size, ResultCallback3 width, int changed) {
        $layoutState = layoutState;
        $value = painter;
        $x = x;
        $optionsAndPermissions = optionsAndPermissions;
        // Any nonzero int becomes true, and invoke turns it back into exactly 1 or 0, so 5 is
        // passed on as 1.
        $revokeFileAccess = revokeFileAccess != 0;
        $size = size;
        $width = width;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but not used; fixed flags from
        // ComposeFlags.updateChangedFlags(49) are passed instead.
        AnimationDefaults.AnimatedButtonContent($layoutState, $value, $x, $optionsAndPermissions, $revokeFileAccess ? 1 : 0, $size, $width, composer, ComposeFlags.updateChangedFlags(49));
        return UnitHolder.INSTANCE;
    }
}
