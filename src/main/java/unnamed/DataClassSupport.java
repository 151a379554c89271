package unnamed;

/**
 * The app's name in some files for shortened forms of Kotlin data-class hashCode() and
 * toString() steps. A hash step is (hash + value.hashCode()) * multiplier; a toString step
 * appends its values and labels in the order the text reads, which for some members is not the
 * argument order.
 */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    public static int addHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int addIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String appendAndClose(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String finishString(StringBuilder builder, String part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendLast(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendLong(StringBuilder builder, String part2, long part3, String part4) {
        return builder.append(part2).append(part3).append(part4).toString();
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashWith(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashWithFlag(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String finishToString(StringBuilder builder, String value, String label, int number, String suffix) {
        return builder.append(value).append(label).append(number).append(suffix).toString();
    }

    public static String closeToString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
