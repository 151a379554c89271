/*
 * Holds six spring specs created once in the static block by MaterialUiKt.springSpecDefault. Each
 * spec comes from a pair of floats plus the same trailing null and 4.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;

/** Shared spring animation specs. */
public final class SpringSpecs2 {
    public static final SpringSpecs2 INSTANCE = new SpringSpecs2();
    public static final FiniteAnimationSpec springMedium;
    public static final FiniteAnimationSpec springStiff;
    public static final FiniteAnimationSpec springSoft;
    public static final FiniteAnimationSpec springSnappy;
    public static final FiniteAnimationSpec springStiffest;
    public static final FiniteAnimationSpec springSlowDamped;

    static {
        // The first float is 0.9 for the medium, stiff and soft specs and 1.0 for the other three,
        // while the second ranges from 300 for the soft spec to 3800 for the stiffest.
        springMedium = MaterialUiKt.springSpecDefault(0.9f, 700.0f, null, 4);
        springStiff = MaterialUiKt.springSpecDefault(0.9f, 1400.0f, null, 4);
        springSoft = MaterialUiKt.springSpecDefault(0.9f, 300.0f, null, 4);
        springSnappy = MaterialUiKt.springSpecDefault(1.0f, 1600.0f, null, 4);
        springStiffest = MaterialUiKt.springSpecDefault(1.0f, 3800.0f, null, 4);
        springSlowDamped = MaterialUiKt.springSpecDefault(1.0f, 800.0f, null, 4);
    }
}
