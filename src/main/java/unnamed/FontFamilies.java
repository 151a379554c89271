package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** ui-text's generic font families under the holder names the text callers read. */
public final class FontFamilies {
    public static final FontFamily MONOSPACE = FontFamily.Companion.getMonospace();
    public static final FontFamily monospace = MONOSPACE;
    /** The keys screen's fingerprint line. */
    public static final FontFamily c = MONOSPACE;
    public static final FontFamily DEFAULT = FontFamily.Companion.getDefault();

    private FontFamilies() {
    }
}
