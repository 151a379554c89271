package unnamed;

/**
 * The terminal's colour schemes, stored by name (SettingsFlow: the light mode's scheme defaults to
 * LIGHT, the dark mode's to HAVEN); the settings screen shows a scheme's label. The first commit
 * names only these two.
 */
public enum PrivacyMode {
    HAVEN("Dark"),
    LIGHT("Light");

    public final String label;

    PrivacyMode(String label) {
        this.label = label;
    }
}
