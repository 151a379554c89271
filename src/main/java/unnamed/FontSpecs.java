package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** The tunnel form's font for keys, addresses and config text: monospace. */
public final class FontSpecs {
    public static final FontFamily INPUT_FONT = FontFamilies.MONOSPACE;

    private FontSpecs() {
    }
}
