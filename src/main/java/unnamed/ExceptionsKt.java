package unnamed;

/** The failure of an exhaustive when that no branch matched, under the name the callers use. */
public final class ExceptionsKt {
    private ExceptionsKt() {
    }

    public static void unreachable() {
        Errors.noWhenBranchMatched();
    }
}
