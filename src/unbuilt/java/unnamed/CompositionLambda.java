/*
 * A composable wrapper that forwards two producers and a modifier to ExtraKeys.KeyPair; the
 * incoming changed value is only cast, and flags with bit 0 set are sent instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class CompositionLambda implements Function2 {
    public final Modifier modifier;
    public final byte mask;
    public final ValueProducer first;
    public final ValueProducer second;
    public final short flags;

    public CompositionLambda(ValueProducer first, ValueProducer second, Modifier modifier, int flags, int mask) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        // flags is narrowed to a short and mask, on the next line, to a byte, so larger inputs
        // wrap; for example, a mask of 256 arrives as 0.
        this.flags = (short) flags;
        this.mask = (byte) mask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int changedBit = AnimationDefaults.updateChangedFlags(this.flags | 1);
        ExtraKeys.KeyPair(this.first, this.second, this.modifier, composer2, changedBit, this.mask);
        return UnitHolder.INSTANCE;
    }
}
