package unnamed;

/**
 * The code's name for kotlin.ResultKt: a resumed coroutine's result that holds a failure throws
 * the failure's exception.
 */
public final class ResultKt {

    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwIfError(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
