package unnamed;

/**
 * The app's name in some files for shortened forms of Kotlin data-class hashCode() and
 * toString() steps. A hash step is (hash + value.hashCode()) * multiplier; a toString step
 * appends its values and labels in the order the text reads, which for some members is not the
 * argument order.
 */
public final class ValueHelpers {
    private ValueHelpers() {
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** Appends the value and the closing text, and returns the whole text. */
    public static String appendEnd(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
