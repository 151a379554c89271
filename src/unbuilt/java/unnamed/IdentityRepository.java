package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class IdentityRepository {
    public final CoroutineContext store;
    public final ByteKeyCache cache;

    public IdentityRepository(CoroutineContext store) {
        this.store = store;
        // One cache per repository, built once and kept for its lifetime.
        this.cache = new ByteKeyCache((byte) 8);
    }

    /**
     * Each call creates a new MultiFunction and passes store as the context along with the two
     * flags.
     */
    public final Object load(DataLoadContinuation query) {
        return CommonUtils.runInTransaction(query, new MultiFunction((byte) 8), store, true, false);
    }
}
