package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Static helpers under a shrunk name: y is Kotlin's coerceIn for floats.
 */
public final class m04 {
    private m04() {
    }

    public static float y(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
