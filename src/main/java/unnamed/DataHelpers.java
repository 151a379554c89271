package unnamed;

/** The null checks, hash steps and text joins of a data class, under the names its callers use ({@link HashUtils} holds them too). */
public final class DataHelpers {
    private DataHelpers() {
    }

    public static void requireAll(String first, String second, String third) {
        HashUtils.requireAllNonNull(first, second, third);
    }

    public static int hashStep(int hash, int multiplier, String value) {
        return HashUtils.mixHash(hash, multiplier, value);
    }

    public static String append(String text, String value, String end) {
        return text + value + end;
    }
}
