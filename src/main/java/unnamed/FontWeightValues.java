package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/**
 * compose-ui's font families under the holder name the row subtitles read: emphasized is the
 * monospace family (an age identity's recipient).
 */
public final class FontWeightValues {
    public static final FontFamily emphasized = FontFamily.Companion.getMonospace();

    private FontWeightValues() {
    }
}
