package unnamed;

/** The start graph's name for the "haven_preferences" store holder (binding 2). */
public final class DataStoreSingleton extends PreferencesModule {
    public DataStoreSingleton(String name) {
        super(name);
    }
}
