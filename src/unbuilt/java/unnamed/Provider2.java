/*
 * A source that exposes its current ProviderState.
 */
package unnamed;

public interface Provider2 {
    ProviderState getState();
}
