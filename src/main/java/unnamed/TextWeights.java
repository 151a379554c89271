package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** The font family the settings dialogs' previews (ErrorMessageContent2) draw their sample text in: the terminal's monospace. */
public final class TextWeights {
    public static final FontFamily emphasis = FontFamily.Companion.getMonospace();

    private TextWeights() {
    }
}
