package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

import kotlin.collections.MapsKt;

/** The code's name for Kotlin's empty map (emptyMap()): its entries are the real empty map's. */
public final class EmptyMapValue extends AbstractMap<Object, Object> implements Serializable {
    public static final EmptyMapValue INSTANCE = new EmptyMapValue();

    private EmptyMapValue() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return MapsKt.emptyMap().entrySet();
    }
}
