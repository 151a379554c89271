/*
 * Runnable that, when its source task has a sink, computes a result through the subclass's compute
 * and completes the target future with it. Otherwise it increments the future's pending count and
 * completes it with null, both under the future's lock.
 */
package unnamed;

public abstract class ResultTask implements Runnable {
    public final PooledTask futureToPropagateFrom;
    public final ResultFuture propagateCallablesTo;

    public abstract Object compute();

    public ResultTask(PooledTask source, ResultFuture target) {
        this.futureToPropagateFrom = source;
        this.propagateCallablesTo = target;
    }

    public boolean isReady() {
        return this.futureToPropagateFrom.sink != null;
    }

    @Override
    public final void run() {
        if (isReady()) {
            Object result = compute();
            this.propagateCallablesTo.complete(result);
            return;
        }
        ResultFuture future = this.propagateCallablesTo;
        synchronized (future) {
            future.pending++;
            future.complete(null);
        }
    }
}
