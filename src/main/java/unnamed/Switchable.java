package unnamed;

/**
 * Something that can be switched on or off; AlwaysEnabled is the one that is always on.
 */
public interface Switchable {
    boolean isEnabled();
}
