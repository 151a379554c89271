package unnamed;

import kotlin.ResultKt;

/**
 * The code's names for kotlin.ResultKt.throwOnFailure: a resumed coroutine's result that holds a
 * failure throws the failure's exception.
 */
public final class ResultChecks {

    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfError(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void resolveException(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The raw result a resumed frame receives for a failure (kotlin.ResultKt.createFailure). */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
