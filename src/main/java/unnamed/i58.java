package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/**
 * ui-text's FontFamily under its shrunk name: c is FontFamily.Monospace (the callers set it on sample
 * addresses and key pins and on a markdown code span, text shown in a fixed-width face).
 */
public final class i58 {
    public static final FontFamily c = FontFamily.Companion.getMonospace();

    private i58() {
    }
}
