/*
 * Re-enters one of two composables with the same captured modifier, colour pair, shape and
 * content. A selector of 0 goes to DualColorContent, and any other value goes to
 * DualColorFallbackContent.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DualColorLambda implements Function2 {
    public final byte selector;
    public final Modifier modifier;
    public final IntrinsicSizeProvider shape;
    /**
     * startColor and endColor are passed on unchanged as longs to whichever composable runs.
     */
    public final long startColor;
    public final long endColor;
    public final ComposableLambda content;

    public DualColorLambda(Modifier modifier, long startColor, long endColor, IntrinsicSizeProvider shape, ComposableLambda content, int changed, byte selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        switch (selector) {
            // The changed argument is unboxed and ignored. Each branch passes a fixed constant
            // through updateChangedFlags instead, so the caller's flags never reach the callee.
            case 0 -> {
                Composer composer = (Composer) composable;
                ((Integer) changed).intValue();
                int flags = SnapshotStateKt.updateChangedFlags(196609);
                DualColorContentKt.DualColorContent(this.modifier, this.startColor, this.endColor, this.shape, this.content, composer, flags);
                return UnitHolder.INSTANCE;
            }
            // Differs from branch 0 only in the callee and in its flag constant.
            default -> {
                Composer composer = (Composer) composable;
                ((Integer) changed).intValue();
                int flags = SnapshotStateKt.updateChangedFlags(196615);
                DualColorFallbackKt.DualColorFallbackContent(this.modifier, this.startColor, this.endColor, this.shape, this.content, composer, flags);
                return UnitHolder.INSTANCE;
            }
        }
    }
}
