/*
 * Pairs a TerminalUtils2 key with an int index; two instances are equal only when their keys are
 * equal and their indexes match, and hashCode adds the key's hash to 31 times the index, e.g. key
 * hash 7 at index 2 gives 69.
 */
package unnamed;

public final class IndexedKey extends TerminalUtils2 {
    public final int index;
    public final TerminalUtils2 key;

    public IndexedKey(TerminalUtils2 key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj instanceof IndexedKey) {
            IndexedKey indexedKey = (IndexedKey) obj;
            z = indexedKey.key.equals(this.key) && indexedKey.index == this.index;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() + (this.index * 31);
    }
}
