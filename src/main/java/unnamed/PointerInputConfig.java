package unnamed;

/** The key slots (key1, key2) a pointer-input element is built with when the caller gives only its key array. */
public final class PointerInputConfig {
    public final Object key1;
    public final Object key2;

    public PointerInputConfig(Object key1, Object key2) {
        this.key1 = key1;
        this.key2 = key2;
    }
}
