package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** foundation's Arrangement.Top under the name the tunnel form's text column takes it by. */
public final class ArrangementDefaults {
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();

    private ArrangementDefaults() {
    }
}
