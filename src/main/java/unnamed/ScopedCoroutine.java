package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** kotlinx.coroutines' scope coroutine under the name SharedHelpers2.invokeSuspendSafely takes. */
public class ScopedCoroutine extends ScopeCoroutine {
    public ScopedCoroutine(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }
}
