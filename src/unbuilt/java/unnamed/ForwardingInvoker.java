/*
 * A recomposition callback that holds four slot lambdas, a modifier, a spec, a change mask and
 * default flags. On each invocation it forwards them unchanged to AnimationDefaults.slotLayout,
 * together with the Composer it receives.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ForwardingInvoker implements Function2 {
    public final Function2 firstSlot;
    public final Modifier modifier;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function2 fourthSlot;
    public final SpecHolder spec;
    public final int changed;
    public final short defaultFlags;

    public ForwardingInvoker(Function2 firstSlot, Modifier modifier, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, SpecHolder spec, int changed, int defaultFlags) {
        this.firstSlot = firstSlot;
        this.modifier = modifier;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.spec = spec;
        this.changed = changed;
        // Narrowed to a short, so only the low 16 bits of defaultFlags are kept.
        this.defaultFlags = (short) defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // Only the first argument is used, as the Composer. The stored mask, with its lowest bit
        // set, first passes through updateChangedFlags.
        int updatedFlags = AnimationDefaults.updateChangedFlags(this.changed | 1);
        AnimationDefaults.slotLayout(this.firstSlot, this.modifier, this.secondSlot, this.thirdSlot, this.fourthSlot, this.spec, composer, updatedFlags, this.defaultFlags);
        return UnitHolder.INSTANCE;
    }
}
