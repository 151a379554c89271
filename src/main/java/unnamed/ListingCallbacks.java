package unnamed;

/**
 * A listing's row callback (SettingsScreenContent kind 0 hands it to ListingViews.showContent): a
 * tap on a row opens its entry. No file of the first commit holds the type.
 */
public interface ListingCallbacks {
    void open(Object entry);
}
