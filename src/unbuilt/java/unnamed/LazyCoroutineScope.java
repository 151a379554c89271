/*
 * Coroutine scope that builds its context from a parent context on first use and cancels it when
 * its owner forgets or abandons it. The context field has three states: null means not yet built,
 * EMPTY means cancelled before it was built, and any other value is the built context.
 * getCoroutineContext builds the context under a lock and adds a CancellableFuture tied to the
 * parent's job, plus a handler. A scope that was cancelled early gets a future that has already
 * completed exceptionally. cancelContext either records EMPTY or cancels the built context.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class LazyCoroutineScope implements CoroutineScope, RememberListener {
    /**
     * Marker stored in context when the scope is cancelled before its context exists.
     */
    public static final ContextElement2 EMPTY = new ContextElement2((byte) 0);
    public final CoroutineContext parentContext;
    public final LazyCoroutineScope self;
    public volatile CoroutineContext context;

    public LazyCoroutineScope(CoroutineContext parentContext) {
        this.parentContext = parentContext;
        this.self = this;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineContext next = context;
        // The handler is built outside the lock. The state is checked again inside, because
        // another thread may have set context in the meantime.
        if (next == null || next == EMPTY) {
            CoroutineStateElement mangledContext = (CoroutineStateElement) parentContext.get(CoroutineStateElement.KEY);
            CoroutineContext handler;
            if (mangledContext != null) {
                handler = new ForwardingExceptionHandler(mangledContext, this);
            } else {
                handler = ContextHolder2.EMPTY;
            }

            synchronized (self) {
                next = context;
                if (next == null) {
                    Job job = (Job) parentContext.get(CryptoKind.NINE);
                    next = parentContext.plus(new CancellableFuture(job)).plus(ContextHolder2.EMPTY).plus(handler);
                } else if (next == EMPTY) {
                    Job job = (Job) parentContext.get(CryptoKind.NINE);
                    Connectable nextTwo = new CancellableFuture(job);
                    nextTwo.completeExceptionally(new ScopeLeftCompositionException((byte) 0));

                    next = parentContext.plus(nextTwo).plus(ContextHolder2.EMPTY).plus(handler);
                }

                context = next;
            }
        }
        return next;
    }

    @Override
    public final void onForgotten() {
        cancelContext();
    }

    @Override
    public final void onAbandoned() {
        cancelContext();
    }

    @Override
    public final void onRemembered() {
    }

    public final void cancelContext() {
        synchronized (self) {
            CoroutineContext current = context;
            if (current == null) {
                context = EMPTY;
                return;
            }
            ContextsKt.cancel(current, new ScopeLeftCompositionException((byte) 0));
        }
    }
}
