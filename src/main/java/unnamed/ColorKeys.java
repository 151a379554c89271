package unnamed;

import androidx.compose.material3.ChipColors;
import androidx.compose.runtime.Composer;

/** A chip's colours (material3's AssistChipDefaults.assistChipColors), as the desktop setup card's failure chip takes them. */
public final class ColorKeys {
    private ColorKeys() {
    }

    public static ChipColors containerColors(long container, long label, Composer composer) {
        return ProotSetupFields.chipColors(container, label, composer, 0);
    }
}
