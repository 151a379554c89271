package unnamed;

import java.util.LinkedHashMap;

/** Kotlin's map builder: a map filled in order, then handed on as the finished map. */
public final class CharKeyMap extends LinkedHashMap {
    public CharKeyMap() {
    }

    public CharKeyMap(int capacity) {
        super(capacity);
    }

    /** The finished map (the builder itself, as kotlin's build() returns it). */
    public CharKeyMap snapshot() {
        return this;
    }
}
