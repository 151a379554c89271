/*
 * Concrete PlaceholderBase with an empty constructor and one that hands a PlaceholderSource to the
 * base.
 */
package unnamed;

public final class DefaultPlaceholder extends PlaceholderBase {
    public DefaultPlaceholder() {
    }

    public DefaultPlaceholder(PlaceholderSource source) {
        super(source);
    }
}
