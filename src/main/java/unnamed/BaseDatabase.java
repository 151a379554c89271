package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The Room database base of HavenDatabase: androidx.room.RoomDatabase under the name the code
 * uses. It hands the generated class's two required-class collections to Room and clears the
 * tables that the invalidation tracker watches.
 */
public abstract class BaseDatabase extends RemoteHandle {

    public abstract Set requiredTypeConverters();

    public abstract LinkedHashMap requiredAutoMigrationSpecs();

    @Override
    public Set getRequiredAutoMigrationSpecClasses() {
        return requiredTypeConverters();
    }

    @Override
    protected Map getRequiredTypeConverterClasses() {
        return requiredAutoMigrationSpecs();
    }

    @Override
    public void clearAllTables() {
        performClear(true, ((TableTracker) getInvalidationTracker()).tableNames);
    }

    /**
     * Lets the open delegate start the invalidation tracker on a newly opened connection.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
