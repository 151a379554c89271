package unnamed;

/** Kotlin's Intrinsics.areEqual: equal when both are null or the first equals the second. */
public final class ValueChecks {
    private ValueChecks() {}

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
