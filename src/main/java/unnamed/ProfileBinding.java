/*
 * Holds a ValueSource2 and a variant byte as a coroutine context element, with no behaviour beyond
 * storing them.
 */
package unnamed;

public final class ProfileBinding implements ContextElement3 {
    public final byte variant;
    public final ValueSource2 profile;

    public ProfileBinding(ValueSource2 valueSource, byte variant) {
        this.variant = variant;
        this.profile = valueSource;
    }
}
