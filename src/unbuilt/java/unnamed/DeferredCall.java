/*
 * Captures a label, three numbers narrowed on construction, an int and a content lambda. On
 * invocation it renders them with MemoryStrategies.showWeightedRow on the given composer. The
 * changed flags passed to showWeightedRow come from a fixed constant run through
 * updateChangedFlags, not from the second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DeferredCall implements Function2 {
    public final String label;
    public final short firstValue;
    public final short secondValue;
    public final byte byteValue;
    public final int extraValue;
    public final Function2 content;

    public DeferredCall(String label, int firstValue, int secondValue, int byteValue, int extraValue, Function2 content, int mask) {
        this.label = label;
        // The narrowing casts keep only the low bits. For example, 70000 stored as a short becomes
        // 4464 (70000 − 65536), and 200 stored as a byte becomes −56.
        this.firstValue = (short) firstValue;
        this.secondValue = (short) secondValue;
        this.byteValue = (byte) byteValue;
        this.extraValue = extraValue;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = ComposeFlags.updateChangedFlags(3505);
        MemoryStrategies.showWeightedRow(this.label, this.firstValue, this.secondValue, this.byteValue, this.extraValue, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
