package unnamed;

/** Small helpers of compiled Kotlin: string building and data-class hash steps. */
public final class LangUtils {
    private LangUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** One hash step: (hash + hashCode(value)) * factor, with null counting as 0. */
    public static int addHash(int hash, int factor, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
