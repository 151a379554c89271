package unnamed;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonDefaults;
import androidx.compose.runtime.Composer;

/** material3's IconButtonDefaults as the terminal options sheet reads it (its menu button's colours). */
public final class ButtonStyles {
    public static final IconButtonDefaults DEFAULT = IconButtonDefaults.INSTANCE;

    private ButtonStyles() {
    }

    /** IconButtonDefaults.iconButtonColors(contentColor): the icon drawn in the given packed colour. */
    public static IconButtonColors textColors(long contentColor, Composer composer) {
        return ButtonStyleColorsKt.iconButtonContentColors(contentColor, composer, 0);
    }
}
