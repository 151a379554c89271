/*
 * Gives ThemeProvider implementers ThemeDefaults.DEFAULT as an overridable fallback theme.
 */
package unnamed;

public interface FallbackThemeSource extends ThemeProvider {
    default ThemeIcons getFallbackTheme() {
        return ThemeDefaults.DEFAULT;
    }
}
