/*
 * Holds shared singletons: this holder's own instance, a spring animation spec from
 * springSpecDefault$default with both float arguments zero and a null third, and one
 * PlaceholderTarget.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
    public static final FiniteAnimationSpec ZERO_OFFSET = MaterialUiKt.springSpecDefault$default(0.0f, 0.0f, null, 7);
    public static final PlaceholderTarget placeholderTarget = new PlaceholderTarget();
}
