package unnamed;

/**
 * Where a listing comes from (SettingsScreenContent kind 0 keys its rows by {@link #id}, so another
 * source's listing starts afresh). No file of the first commit holds the class.
 */
public final class ListingSource {
    public final String id;

    public ListingSource(String id) {
        this.id = id;
    }
}
