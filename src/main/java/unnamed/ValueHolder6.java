package unnamed;

/**
 * Read-only holder that exposes exactly one value through getValue.
 */
public interface ValueHolder6 extends Marker {

    Object getValue();
}
