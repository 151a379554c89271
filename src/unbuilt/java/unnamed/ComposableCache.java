/*
 * Caches one composable lambda per key in slots, each kept in a TaggedValue2 that records the hash
 * and the args it was made for. getOrCreate reuses an entry's lambda while the hash and args still
 * match and replaces the entry otherwise; getCachedValue returns the stored args for a key,
 * falling back to the content type that the factory's current provider reports for the key's
 * index.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableCache {
    public final ComposeZone zone;
    public final CacheFactory factory;
    public final CacheMap slots;

    public ComposableCache(final ComposeZone zone, final CacheFactory factory) {
        super();
        this.zone = zone;
        this.factory = factory;
        final long[] emptyTable = Int64Table.EMPTY;
        this.slots = new CacheMap();
    }

    public final Function2 getOrCreate(final int hash, final Object key, final Object args) {
        final TaggedValue2 existing = (TaggedValue2) this.slots.get(key);
        // A missing entry, a different hash or args not equal by areEqual each replace the entry,
        // so the lambda returned comes from the new entry and not from the old one.
        if (existing == null || existing.index != hash || !Objects2.areEqual(existing.value, args)) {
            final TaggedValue2 created = new TaggedValue2(this, hash, key, args);
            this.slots.put(key, created);
            Function2 cached = created.lastSpec;
            if (cached == null) {
                // The lambda is built once per entry and kept in lastSpec, so repeated calls with
                // unchanged inputs return the same instance.
                cached = new ir0(818252804, true, new ComposeLambda16((Object)this, (Object)created, (byte)29));
                created.lastSpec = (ir0)cached;
            }
            return cached;
        }
        Function2 cached2 = existing.lastSpec;
        if (cached2 == null) {
            cached2 = new ir0(818252804, true, new ComposeLambda16((Object)existing.owner, (Object)existing, (byte)29));
            existing.lastSpec = (ir0)cached2;
        }
        return cached2;
    }

    public final Object getCachedValue(final Object key) {
        // A null key gives null without consulting slots or the provider.
        if (key != null) {
            final TaggedValue2 existing = (TaggedValue2) this.slots.get(key);
            if (existing != null) {
                return existing.value;
            }
            final ItemProvider currentProvider = (ItemProvider)this.factory.produce();
            int index = currentProvider.indexOf(key);
            // An index of -1 means the provider does not know the key, and the method returns
            // null.
            if (index != -1) {
                return currentProvider.getContentType(index);
            }
        }
        return null;
    }
}
