package unnamed;

/**
 * What a listing screen body shows in place of the listing (SettingsScreenContent kind 0): a
 * {@link TextContentSource} shows its message. No file of the first commit holds the type.
 */
public interface ContentSource {
}
