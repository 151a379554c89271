package unnamed;

/** The app's preferences data store delegate ("haven_preferences") and its property handle. */
public final class DataStoreDelegates {
    public static final DataStoreSingleton instance = new DataStoreSingleton("haven_preferences");
    public static final ArgumentKey[] delegates = {
        new ArgumentKey(DataStoreDelegates.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
    };

    private DataStoreDelegates() {
    }
}
