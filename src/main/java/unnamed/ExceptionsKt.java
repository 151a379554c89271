package unnamed;

/** The failure of an exhaustive when that no branch matched, under the name the callers use. */
public final class ExceptionsKt {
    private ExceptionsKt() {
    }

    /** A data class's toString start: first, second, third, the value, fourth ({@link CodeHelpers#buildFiveParts}). */
    public static StringBuilder buildFiveParts(int value, String first, String second, String third, String fourth) {
        return CodeHelpers.buildFiveParts(value, first, second, third, fourth);
    }

    public static void unreachable() {
        Errors.noWhenBranchMatched();
    }
}
