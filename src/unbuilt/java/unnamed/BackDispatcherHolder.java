/*
 * Holds a navigation event dispatcher and a deferred back-press dispatcher; either may be null,
 * but not both.
 */
package unnamed;

public final class BackDispatcherHolder {
    public final Dispatcher navigationDispatcher;
    public final DeferredValue onBackPressedDispatcher;

    public BackDispatcherHolder(Dispatcher navigationEventDispatcher, DeferredValue onBackPressedDispatcher) {
        this.navigationDispatcher = navigationEventDispatcher;
        this.onBackPressedDispatcher = onBackPressedDispatcher;
        // The conditional is null only when both arguments are null. Checks.fail is then called,
        // and throw null raises NullPointerException if it returns.
        if ((navigationEventDispatcher == null ? onBackPressedDispatcher : navigationEventDispatcher) == null) {
            Checks.fail("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }
}
