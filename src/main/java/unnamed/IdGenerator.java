/*
 * Keeps a WorkDatabase reference; the byte constructor argument is not stored.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class IdGenerator {
    public final WorkDatabase database;

    public IdGenerator(WorkDatabase workDatabase, byte b) {
        this.database = workDatabase;
    }
}
