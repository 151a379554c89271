/*
 * Wraps a single int whose known values 0, 1 and 2 have display names; equality and hashing use
 * only that int.
 */
package unnamed;

public final class EmojiSupportMatch {
    public final int value;

    public EmojiSupportMatch(int value) {
        this.value = value;
    }

    public static String nameOf(int value) {
        if (value == 0) {
            return "EmojiSupportMatch.Default";
        }
        if (value == 1) {
            return "EmojiSupportMatch.None";
        }
        if (value == 2) {
            return "EmojiSupportMatch.All";
        }
        // Any other value, such as 5 or -1, falls through to an Invalid(value=...) text built from
        // that number rather than throwing.
        return HashUtils.concat("Invalid(value=", value, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof EmojiSupportMatch) {
            int otherValue = ((EmojiSupportMatch) o).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return nameOf(value);
    }
}
