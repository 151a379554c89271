/*
 * Adapts one of three handle kinds to CancelCallback, with type choosing both the cast and the
 * action on cancellation. Type 0 cancels a ScheduledFuture without interrupting it if it is
 * running, type 1 passes the cause to a user callback, and any other value disposes a
 * DisposeHandle. toString names the same three cases.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerWrapper implements CancelCallback {
    public final byte type;
    public final Object handle;

    /**
     * type must match the real class of obj, or the cast in onCancel and toString throws
     * ClassCastException.
     */
    public CancelHandlerWrapper(Object obj, byte b) {
        this.type = b;
        this.handle = obj;
    }

    @Override
    public final void onCancel(Throwable th) {
        switch (this.type) {
            case 0:
                ((ScheduledFuture) this.handle).cancel(false);
                return;
            case 1:
                ((ResultCallback3) this.handle).invoke(th);
                return;
            default:
                ((DisposeHandle) this.handle).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                ScheduledFuture future = (ScheduledFuture) this.handle;
                return "CancelFutureOnCancel[" + future + "]";
            case 1:
                ResultCallback3 handler = (ResultCallback3) this.handle;
                return "CancelHandler.UserSupplied[" + handler.getClass().getSimpleName() + "@" + ArrayUtils.hexAddress(this) + "]";
            default:
                DisposeHandle disposable = (DisposeHandle) this.handle;
                return "DisposeOnCancel[" + disposable + "]";
        }
    }
}
