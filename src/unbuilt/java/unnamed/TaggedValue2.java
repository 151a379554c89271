/*
 * Pairs a fixed key and value with a ComposableCache, and carries a mutable index set at
 * construction plus a mutable lastSpec that starts null.
 */
package unnamed;

public final class TaggedValue2 {
    public final Object key;
    public final Object value;
    public final ComposableCache composableCache;

    public ContentLambda lastSpec;
    public int index;

    public TaggedValue2(ComposableCache composableCache, int index, Object key, Object value) {
        this.composableCache = composableCache;
        this.key = key;
        this.value = value;
        this.index = index;
    }
}
