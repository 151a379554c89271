/*
 * Map entry whose setValue writes through. It always updates its own value. If the backing map
 * reached through owner.b still contains the key, the new value is put there too. It returns the
 * previous value either way.
 */
package unnamed;

public final class MapEntryView extends ym4 implements ss3 {
    public final ko0 owner;

    public Object value;

    public MapEntryView(ko0 owner, Object key, Object value) {
        super(key, value, (byte) 0);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        hn5 owner = (hn5) this.owner.b;
        gn5 m = owner.d;
        Object k = this.b;
        if (!m.containsKey(k)) {
            // A key already gone from the backing map updates only this entry.
            return oldValue;
        } else {
            Object eKey;
            // When owner.c is set, the key at the current position of owner.a[owner.b] is read
            // before the put, so it is known afterward.
            if (owner.c) {
                if (!owner.c) {
                    g74.b();
                    return null;
                }

                fr8 it = owner.a[owner.b];
                int var8 = it.c;
                Object[] buffer = it.a;
                eKey = buffer[var8];
                m.put(k, newValue);
                // Re-seats the iterator on the entry's key after the write.
                owner.c(eKey != null ? eKey.hashCode() : 0, m.c, eKey, 0);
            } else {
                m.put(k, newValue);
            }

            // Runs after both put paths, so owner.g takes the backing map's e as it stands after
            // the write.
            owner.g = ((hn5) this.owner.b).d.e;
            return oldValue;
        }
    }
}
