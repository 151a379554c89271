package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The search icon (Filled.Search), as the settings screen's root files row shows it. */
public final class ValidationKt {
    private ValidationKt() {
    }

    public static ImageVector getSearchIcon() {
        return SettingsScreenIcons.search();
    }
}
