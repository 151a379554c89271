/*
 * Stateless singleton: equals accepts any instance of the class and hashCode returns a fixed
 * constant to stay consistent with that. describe and toString return different spellings of the
 * same name.
 */
package unnamed;

public final class KeyboardInteractiveAuth implements ValueHolder2 {
    public static final KeyboardInteractiveAuth INSTANCE = new KeyboardInteractiveAuth();

    @Override
    public final String describe() {
        return "KEYBOARD_INTERACTIVE";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardInteractiveAuth)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1997593017;
    }

    public final String toString() {
        return "KeyboardInteractive";
    }
}
