package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/** The code's name for kotlinx.coroutines' delay, called with the caller's frame. */
public final class Delays {
    private Delays() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object delay(long millis, Continuation continuation) {
        return DelayKt.delay(millis, continuation);
    }
}
