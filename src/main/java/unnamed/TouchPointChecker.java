package unnamed;

import android.view.MotionEvent;

public final class TouchPointChecker {
    public static final TouchPointChecker INSTANCE = new TouchPointChecker();

    // True when both raw coordinates of the pointer are finite (neither NaN nor infinite).
    public final boolean isPointerFinite(MotionEvent event, int index) {
        // Masking with Integer.MAX_VALUE drops the sign bit. Under IEEE 754, any remaining pattern
        // at or above 0x7F800000, with all exponent bits set, is an infinity or NaN.
        return (Float.floatToRawIntBits(event.getRawX(index)) & Integer.MAX_VALUE) < 2139095040 && (Float.floatToRawIntBits(event.getRawY(index)) & Integer.MAX_VALUE) < 2139095040;
    }
}
