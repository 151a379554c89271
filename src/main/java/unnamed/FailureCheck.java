package unnamed;

/**
 * The code's name for a boxed kotlin.Result: value is the outcome (a kotlin.Result.Failure when
 * it failed).
 */
public final class FailureCheck {
    public final Object value;

    public FailureCheck(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object outcome) {
        if (outcome instanceof kotlin.Result.Failure) return ((kotlin.Result.Failure) outcome).exception;
        return null;
    }

    public static Throwable exceptionOf(Object outcome) {
        return exceptionOrNull(outcome);
    }
}
