/*
 * Static holder for three cubic-bezier easing curves and a composition key, all in final fields
 * set once in the static initializer. Despite the field names, each value is a timing curve given
 * by two control points, such as highlightColor's (0.05, 0.7) and (0.1, 1).
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;

public abstract class ThemeColors {
    public static final CubicBezierEasing accentColor;
    public static final CubicBezierEasing highlightColor;
    public static final CubicBezierEasing dangerColor;
    /** The colour scheme's local, under the name some callers give it. */
    public static final CompositionKey local = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    static {
        new CubicBezierEasing(0.2f, 0f, 0f, 1f);
        accentColor = new CubicBezierEasing(0.3f, 0f, 0.8f, 0.15f);
        highlightColor = new CubicBezierEasing(0.05f, 0.7f, 0.1f, 1f);
        new CubicBezierEasing(0.4f, 0f, 0.2f, 1f);
        new CubicBezierEasing(0.4f, 0f, 1f, 1f);
        new CubicBezierEasing(0f, 0f, 0.2f, 1f);
        new CubicBezierEasing(0f, 0f, 1f, 1f);
        dangerColor = new CubicBezierEasing(0.2f, 0f, 0f, 1f);
        new CubicBezierEasing(0.3f, 0f, 1f, 1f);
        new CubicBezierEasing(0f, 0f, 0f, 1f);
    }
}
