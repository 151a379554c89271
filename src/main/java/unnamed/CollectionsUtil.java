package unnamed;

/** Kotlin's collections' index overflow (a list walked past Integer.MAX_VALUE), under the name the forms call it by. */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static void throwIndexOverflow() {
        AndroidHelpers.throwIndexOverflow();
    }
}
