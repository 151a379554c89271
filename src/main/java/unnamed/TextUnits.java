package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * ui-unit's text units as the packed Long a TextUnit is at run time (unit type in the high word,
 * the value's float bits in the low word): sp from an Int, and a value under a given unit type
 * (0x100000000 sp, 0x200000000 em).
 */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long scale(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }
}
