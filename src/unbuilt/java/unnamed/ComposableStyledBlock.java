/*
 * Captures the arguments of a ProgressIndicators.a call so the call can be replayed later with a
 * Composer, passing the same modifier, duration, alpha, seed, enabled flag, weight and bit fields.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ComposableStyledBlock implements Function2 {
    public final Modifier modifier;
    public final long duration;
    public final float alpha;
    public final long seed;
    public final boolean enabled;
    public final float weight;
    public final short flags;
    public final byte mask;

    public ComposableStyledBlock(Modifier modifier, long duration, float alpha, long seed, int enabled, float weight, int flags, int mask) {
        this.modifier = modifier;
        this.duration = duration;
        this.alpha = alpha;
        this.seed = seed;
        // The int is stored as a boolean, with any non-zero value counting as true, and is turned
        // back into 1 or 0 on invoke.
        this.enabled = enabled != 0;
        this.weight = weight;
        // Narrowing keeps only the low 16 bits of flags and the low 8 bits of mask.
        this.flags = (short) flags;
        this.mask = (byte) mask;
    }

    @Override
    public final Object invoke(Object o, Object i) {
        Composer composer = (Composer) o;
        // Bit 0 is set on flags before AnimationDefaults.G; e.g. flags 6 becomes 7.
        int updatedFlags = AnimationDefaults.G(flags | 1);
        ProgressIndicators.a(modifier, duration, alpha, seed, enabled ? 1 : 0, weight, composer, updatedFlags, mask);
        return UnitHolder.INSTANCE;
    }
}
