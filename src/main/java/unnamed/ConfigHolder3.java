/*
 * Keeps a RoomDatabase, reachable as both source and database, together with one
 * FiringRecordAdapter and one MultiTableUpdateAdapter created for each holder.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class ConfigHolder3 {
    public final RoomDatabase source;
    public final FiringRecordAdapter buffer = new FiringRecordAdapter((byte) 10);
    public final MultiTableUpdateAdapter encoder = new MultiTableUpdateAdapter((byte) 2);

    /** The database the firings are read from. */
    public final RoomDatabase database;

    public ConfigHolder3(RoomDatabase source) {
        this.source = source;
        this.database = source;
    }
}
