package unnamed;

import kotlin.ResultKt;

/** The code's name for kotlin's Result.throwOnFailure. */
public final class ResultUtilsKt {
    private ResultUtilsKt() {
    }

    public static void throwIfError(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
