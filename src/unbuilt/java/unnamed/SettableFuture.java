package unnamed;

public final class SettableFuture extends ListenableFuture {

    /**
     * A null result is stored as NULL_VALUE, because a null value field means not yet completed. A
     * second completion loses the CAS and returns false.
     */
    public final boolean complete(Object t) {
        if (t == null) {
            t = ListenableFuture.NULL_VALUE;
        }
        if (!ListenableFuture.helper.casValue(this, null, t)) {
            return false;
        }
        ListenableFuture.releaseWaiters(this);
        return true;
    }

    public final boolean setException(Throwable throwable) {
        if (!ListenableFuture.helper.casValue(this, null, new FutureFailure(throwable))) {
            return false;
        }
        ListenableFuture.releaseWaiters(this);
        return true;
    }

    public final boolean setFuture(ExecutableFuture future) {
        FutureFailure failure;
        future.getClass();
        Object value = this.value;
        if (value == null) {
            if (future.isDone()) {
                Object obj = ListenableFuture.getFutureValue(future);
                if (!ListenableFuture.helper.casValue(this, null, obj)) {
                    return false;
                }
                ListenableFuture.releaseWaiters(this);
                return true;
            }
            // The listener is installed as the value first, so competing setters fail their CAS
            // while the other future is still pending.
            ScheduledJobRunner listener = new ScheduledJobRunner(this, future);
            if (ListenableFuture.helper.casValue(this, null, listener)) {
                try {
                    future.execute(listener, DirectExecutor.INSTANCE);
                    return true;
                } catch (Throwable exception) {
                    try {
                        failure = new FutureFailure(exception);
                    } catch (Throwable unused) {
                        failure = FutureFailure.FAILURE;
                    }
                    // If the listener was already replaced, this CAS fails and the newer value is
                    // kept. True is still returned.
                    ListenableFuture.helper.casValue(this, listener, failure);
                    return true;
                }
            }
            value = this.value;
        }
        // If this future was cancelled, that cancellation is passed on to the given future.
        if (value instanceof StopState) {
            future.cancel(((StopState) value).cause);
        }
        return false;
    }
}
