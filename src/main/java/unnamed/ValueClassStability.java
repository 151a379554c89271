package unnamed;

/**
 * A Compose value class's stability flag ($stable, 0: stable), which the inlined
 * NetworkUtils.packFloats reads and drops.
 */
public final class ValueClassStability {
    public static final int FLAG = 0;

    private ValueClassStability() {
    }
}
