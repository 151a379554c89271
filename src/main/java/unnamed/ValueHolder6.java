package unnamed;

/**
 * Read-only holder that exposes exactly one value through getValue.
 */
public interface ValueHolder6 extends Marker {
    /** The desktop screen's default holder (its session screens' scale-mode slot): a state holding no value. */
    ValueHolder6 DEFAULT = new FlowState(null);

    Object getValue();
}
