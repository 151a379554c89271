package unnamed;

/**
 * A Compose value class's holder under its shrunk name: c is the class's stability flag
 * ($stable, 0: stable), which the inlined NetworkUtils.packFloats reads and drops.
 */
public final class ep8 {
    public static final int c = 0;

    private ep8() {
    }
}
