/*
 * Provider whose get returns the provider itself, never the stored source.
 */
package unnamed;

public final class IdentityProvider implements Provider {
    public final CompositeHandler source;

    public IdentityProvider(CompositeHandler source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this;
    }
}
