package unnamed;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.room.RoomDatabase;

/** Room's entry point as the start graph calls it. */
public final class Encoder {
    private Encoder() {
    }

    /** A builder for the database file {@code name} of {@code klass}, like Room.databaseBuilder. */
    public static <T extends RoomDatabase> DatabaseBuilder<T> builder(Context context, Class<T> klass, String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new DatabaseBuilder<>(context, klass, name);
    }

    /** The preferences data store over the file {@code file} produces (preferencesDataStore's factory). */
    public static FlowSource createDataStore(List migrations, CoroutineScope scope, ValueProducer file) {
        return new DataFlowWrapper(new PreferencesFileStore(migrations, scope, file));
    }

    /** The security section's screen security row icon (Filled.Security, ProfileTypeIcons' root shell icon). */
    public static androidx.compose.ui.graphics.vector.ImageVector getSecurityIcon() {
        return ProfileTypeIcons.root();
    }
}
