package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** compose-ui's FontWeight constants under the holder name the toolbar's labels read. */
public final class FontWeights {
    public static final FontWeight BOLD = FontWeight.Companion.getBold();

    private FontWeights() {
    }
}
