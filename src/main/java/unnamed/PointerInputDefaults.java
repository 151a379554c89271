package unnamed;

/** The pointer-input elements' default key slots, both empty (the session canvas reads them before it builds its elements). */
public final class PointerInputDefaults {
    public static final PointerInputConfig DEFAULT = new PointerInputConfig(null, null);

    private PointerInputDefaults() {
    }
}
