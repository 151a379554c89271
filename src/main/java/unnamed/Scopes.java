package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/** The code's name for kotlinx.coroutines' coroutineScope, called with the caller's frame. */
public final class Scopes {
    private Scopes() {
    }

    /** [block] is a suspend (CoroutineScope) -> T. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object coroutineScope(Object block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope((Function2) block, continuation);
    }
}
