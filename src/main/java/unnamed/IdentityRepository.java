package unnamed;

import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

public final class IdentityRepository {
    public final RoomDatabase store;
    public final ByteKeyCache cache;

    public IdentityRepository(RoomDatabase store) {
        this.store = store;
        // One cache per repository, built once and kept for its lifetime.
        this.cache = new ByteKeyCache((byte) 8);
    }

    /**
     * Each call creates a new MultiFunction and runs it on store's database with the two flags.
     */
    public final Object load(Continuation query) {
        return CommonUtils.runInTransaction(query, new MultiFunction((byte) 8), store, true, false);
    }
}
