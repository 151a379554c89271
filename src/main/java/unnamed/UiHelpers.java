package unnamed;

import androidx.compose.ui.Modifier;

/** foundation-layout's padding (all sides, in dp) under the holder name the desktop screen calls it by. */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static Modifier padding(Modifier modifier, float all) {
        return Paddings.padding(modifier, all);
    }
}
