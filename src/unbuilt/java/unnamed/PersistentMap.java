/*
 * Trie-backed map from ValueResolver keys to ResolvedValue values. Lookups with keys or values of
 * any other type answer null, false or the given default and never fail on the cast. Adding an
 * entry through withEntry returns a new map rather than changing this one, and both builder
 * methods return a TrieMapBuilder owned by this map.
 */
package unnamed;

public final class PersistentMap extends TrieBackedMap implements ValueMapMarker {
    /**
     * Shared empty map over the empty trie node, with size zero.
     */
    public static final PersistentMap EMPTY = new PersistentMap(TrieNode.EMPTY, 0);

    public PersistentMap(TrieNode node, int size) {
        super(node, size);
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof ValueResolver) {
            return (ResolvedValue) super.get((ValueResolver) obj);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        // A key that is not a ValueResolver returns defaultValue unchanged, without searching the
        // trie.
        return !(obj instanceof ValueResolver) ? defaultValue : (ResolvedValue) super.getOrDefault((ValueResolver) obj, (ResolvedValue) defaultValue);
    }

    public final PersistentMap withEntry(ValueResolver valueResolver, ResolvedValue value) {
        // putEntry receives the key, its hashCode and 0. A null result means nothing changed, so
        // this same map is returned and no new map is allocated.
        BiometricAuthenticator2 result = node.putEntry(valueResolver, valueResolver.hashCode(), 0, value);
        // The count goes up by one only when putEntry reports sizeIncreased; replacing the value
        // of an existing key keeps the count.
        return result == null ? this : new PersistentMap((TrieNode) result.node, this.count + (result.sizeIncreased ? 1 : 0));
    }

    @Override
    public final MapBuilder builder() {
        // builder and toBuilder do the same thing: each wraps this map in a new TrieMapBuilder and
        // makes this map its owner.
        TrieMapBuilder mapBuilder = new TrieMapBuilder(this);
        mapBuilder.owner = this;
        return mapBuilder;
    }

    @Override
    public final MapBuilder toBuilder() {
        TrieMapBuilder mapBuilder = new TrieMapBuilder(this);
        mapBuilder.owner = this;
        return mapBuilder;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof ValueResolver) {
            return super.containsKey((ValueResolver) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof ResolvedValue) {
            return super.containsValue((ResolvedValue) obj);
        }
        return false;
    }
}
