package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * ui-text's FontWeight under its shrunk name: f is FontWeight.Bold (a markdown bold span, the top
 * heading), e FontWeight.SemiBold (the lower headings).
 */
public final class yu2 {
    public static final FontWeight e = FontWeight.Companion.getSemiBold();
    public static final FontWeight f = FontWeight.Companion.getBold();

    private yu2() {
    }
}
