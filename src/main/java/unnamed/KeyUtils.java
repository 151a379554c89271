package unnamed;

import androidx.compose.ui.Modifier;

/** foundation's Modifier.padding(all) (DimensionUtils.padding) under the name the tunnel form calls it by. */
public final class KeyUtils {
    private KeyUtils() {
    }

    public static Modifier padding(Modifier modifier, float all) {
        return DimensionUtils.padding(modifier, all);
    }
}
