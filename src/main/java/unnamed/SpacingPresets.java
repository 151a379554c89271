package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Column's default vertical arrangement (Arrangement.Top) under the name the progress label reads. */
public final class SpacingPresets {
    private SpacingPresets() {
    }

    public static final Arrangement.Vertical standard = Arrangement.INSTANCE.getTop();
}
