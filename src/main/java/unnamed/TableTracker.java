package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;

/**
 * androidx.room.InvalidationTracker under the name the code uses; keeps the watched table names.
 */
public class TableTracker extends InvalidationTracker {
    public final String[] tableNames;

    public TableTracker(RoomDatabase database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
        this.tableNames = tableNames;
    }
}
