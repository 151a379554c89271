package unnamed;

/** The code's name for reading the failure out of a boxed result: null when it did not fail. */
public final class NullChecks {
    private NullChecks() {
    }

    public static Throwable exceptionOrNull(Object outcome) {
        if (outcome instanceof FailureResult) {
            return ((FailureResult) outcome).exception;
        }
        return FailureCheck.exceptionOrNull(outcome);
    }

    public static Throwable exceptionOf(Object outcome) {
        return exceptionOrNull(outcome);
    }
}
