/*
 * A coroutine exception handler that first attaches a CallbackHolder built from its element and
 * scope to each exception as a suppressed entry. It then hands the exception to the handler found
 * in the scope's parent context, or rethrows it when there is none.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ForwardingExceptionHandler extends ChildHandler implements CoroutineErrorHandler {
    public final LazyCoroutineScope scope;
    public final CoroutineStateElement element;

    public ForwardingExceptionHandler(CoroutineStateElement element, LazyCoroutineScope scope) {
        // Registers under the exception-handler key, the same key used below to look up the parent
        // handler.
        super(ComposeKeys.exceptionHandlerKey);
        this.element = element;
        this.scope = scope;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) throws Throwable {
        LazyCoroutineScope scope = this.scope;
        ExceptionUtils.addSuppressed(th, new CallbackHolder(this.element, scope, (byte) 19));
        CoroutineErrorHandler parentHandler = (CoroutineErrorHandler) scope.parentContext.get(ComposeKeys.exceptionHandlerKey);
        if (parentHandler == null) {
            // With no parent handler, the exception propagates to the caller with the suppressed
            // entry already attached.
            throw th;
        }
        parentHandler.handleException(coroutineContext, th);
    }
}
