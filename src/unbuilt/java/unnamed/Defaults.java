package unnamed;

/**
 * Factory for default [DefaultProvider] instances.
 */
public abstract class Defaults {
    static {
        // Runs once on class load; the instance is discarded.
        new DefaultProvider(0);
    }

    public static final DefaultProvider newDefault() {
        // Each call builds a new provider.
        return new DefaultProvider(6);
    }
}
