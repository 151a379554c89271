/*
 * Keeps the locals of a suspended Manager.loadPage call, such as a key, a parts array and three
 * counters; on resume it stores the result, sets the marker's sign bit and calls loadPage again
 * with null, 0 and itself.
 */
package unnamed;

public final class PagedLoadContinuation extends ContinuationImpl3 {
    public Manager manager;
    public RequestHandler handler;
    public String key;
    public String[] parts;
    public int count;
    public int index;
    public int total;
    public Object result;
    public int this_marker;
    public final Manager this_backtrace;

    public PagedLoadContinuation(Manager backtrace, ContinuationImpl3 continuation) {
        super(continuation);
        this.this_backtrace = backtrace;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.this_marker |= 0x80000000;
        return this.this_backtrace.loadPage(null, 0, this);
    }
}
