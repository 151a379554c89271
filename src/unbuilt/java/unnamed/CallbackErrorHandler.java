/*
 * Node that never asks for a retry and passes each error it receives to the wrapped callback,
 * dropping the callback's result.
 */
package unnamed;

public final class CallbackErrorHandler extends NodeContainer {
    public final ResultCallback3 handler;

    public CallbackErrorHandler(ResultCallback3 function1) {
        this.handler = function1;
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }

    @Override
    public final void onError(Throwable th) {
        this.handler.invoke(th);
    }
}
