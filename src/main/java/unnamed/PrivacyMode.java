package unnamed;

import java.util.List;

/**
 * The terminal's colour schemes, stored by name (SettingsFlow: the light mode's scheme defaults to
 * LIGHT, the dark mode's to HAVEN); the settings screen shows a scheme's label. The first commit
 * names only these two. The scheme choices (ComposeLambda3 kind 26) draw each scheme's swatch:
 * HAVEN, the default, in the theme's colours, the others in their own two colours.
 */
public enum PrivacyMode {
    HAVEN("Dark", 0L, 0L),
    LIGHT("Light", 0xFFFFFFFFL, 0xFF000000L);

    /** The entries in ordinal order, as the scheme choices list them. */
    public static final List<PrivacyMode> ENTRIES = List.of(values());

    public final String label;
    /** The swatch's colours (ARGB) where the scheme is not the default: its background and its text. */
    public final long lightValue;
    public final long darkValue;

    PrivacyMode(String label, long lightValue, long darkValue) {
        this.label = label;
        this.lightValue = lightValue;
        this.darkValue = darkValue;
    }

    /** Whether the scheme is the default one, whose swatch takes the theme's colours. */
    public boolean isDefault() {
        return this == HAVEN;
    }
}
