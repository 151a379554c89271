/*
 * Holds a color state list together with the configuration and a hash of the theme that were
 * current when it was built.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ConfigSnapshot {
    public final ColorStateList colorStateList;
    public final Configuration configuration;
    public final int themeHash;

    public ConfigSnapshot(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        // A null theme is stored as 0, so it can't be told apart from a theme whose hash is 0.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
