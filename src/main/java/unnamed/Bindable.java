package unnamed;

/**
 * A change queued on the callback manager; Binding adds a value under its source.
 */
public interface Bindable {
}
