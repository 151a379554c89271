package unnamed;

public final class ConfigHolder3 {
    public final hf6 source;
    /**
     * Each holder gets a fresh buffer and encoder when it is built.
     */
    public final FiringRecordAdapter buffer = new FiringRecordAdapter((byte) 10);
    public final MultiTableUpdateAdapter encoder = new MultiTableUpdateAdapter((byte) 2);

    /** The database the firings are read from. */
    public final hf6 database;

    public ConfigHolder3(hf6 source) {
        this.source = source;
        this.database = source;
    }
}
