/*
 * Copies the entries of another CreationExtras into its own map and answers each lookup from that
 * map by key.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ValueMap extends CreationExtras {

    public ValueMap(CreationExtras initialExtras) {
        this.map.putAll(initialExtras.map);
    }

    @Override
    public Object lookup(LookupKey lh) {
        return this.map.get(lh);
    }

    /**
     * Starts from the entries of DefaultSingleton.instance.
     */
    public ValueMap(int i) {
        this(DefaultSingleton.instance);
    }
}
