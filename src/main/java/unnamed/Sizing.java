package unnamed;

import androidx.compose.ui.Modifier;

/** foundation-layout's size and fillMaxWidth modifiers (sizes in dp) under the holder name two rows call (DimensionUtils). */
public final class Sizing {
    private Sizing() {
    }

    public static Modifier size(Modifier modifier, float size) {
        return DimensionUtils.size(modifier, size);
    }

    public static Modifier fillWidth(Modifier modifier, float fraction) {
        return DimensionUtils.fillWidth(modifier, fraction);
    }
}
