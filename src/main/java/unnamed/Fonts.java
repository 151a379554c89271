package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** The font a command's output is shown in (the desktop setup card's failure output): the monospace family. */
public final class Fonts {
    public static final FontFamily outputFont = FontFamily.Companion.getMonospace();

    private Fonts() {
    }
}
