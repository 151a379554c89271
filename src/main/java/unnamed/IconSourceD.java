package unnamed;

import kotlin.math.MathKt;

/** The code's name for kotlin.math's rounding (roundToInt). */
public final class IconSourceD {
    private IconSourceD() {
    }

    public static int round(double value) {
        return MathKt.roundToInt(value);
    }
}
