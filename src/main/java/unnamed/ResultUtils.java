package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * The code's names for kotlin.Result's checks on a result value that may hold a failure.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfError(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The failure's exception, or null when the result holds a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
