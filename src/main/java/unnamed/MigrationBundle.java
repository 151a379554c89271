package unnamed;

import androidx.room.migration.Migration;

/**
 * One schema step of HavenDatabase, chosen by its step id. The first commit holds no statements
 * for the steps of this kind, so none are run here: Room's Migration reports the step as missing
 * when a database at one of these versions is opened.
 */
public final class MigrationBundle extends Migration {
    public final byte migrationId;

    public MigrationBundle(int startVersion, int endVersion, byte migrationId) {
        super(startVersion, endVersion);
        this.migrationId = migrationId;
    }
}
