/*
 * Holds two shared ReplaceWithLocationBridge instances and lazily creates a default AdjusterList
 * cache stored in cachePool.
 */
package unnamed;

public abstract class ObjectPools {
    public static final ReplaceWithLocationBridge sharedPool = new ReplaceWithLocationBridge((byte) 19);
    public static final ReplaceWithLocationBridge cachePool = new ReplaceWithLocationBridge((byte) 19);

    public static final AdjusterList getDefaultCache() {
        AdjusterList v;
        ReplaceWithLocationBridge b = cachePool;
        v = (AdjusterList) b.getThreadValue();
        // When no value is stored yet, an empty AdjusterList is created and stored before
        // returning, so the next call gets the same list.
        if (v == null) {
            v = new AdjusterList(new CounterAdjuster[0]);
            b.setThreadValue(v);
        }
        return v;
    }

    public static final DerivedStateImpl createWrapper(ValueProducer calculation) {
        Object v;
        v = new DerivedStateImpl(calculation, null);
        return (DerivedStateImpl)v;
    }
}
