package unnamed;

import kotlin.ResultKt;

/**
 * The shrunk name under which the Kotlin code calls kotlin.ResultKt.throwOnFailure ({@code n04.N}).
 */
public final class n04 {

    private n04() {
    }

    public static void N(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
