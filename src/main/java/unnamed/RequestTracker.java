/*
 * Holds one request's tag, key and url with two atomic counters and two deques, all public for
 * other code to update; only handler can be reassigned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RequestTracker {
    public ReportingErrorHandler handler;
    public final String key;
    public final String tag;
    public final String url;
    public final AtomicInteger pendingCount = new AtomicInteger(0);
    public final AtomicInteger completedCount = new AtomicInteger(0);
    public final Deque waiters = new Deque();
    public final Deque listeners = new Deque();

    /**
     * The arguments come in the order tag, key, url, which differs from the field order.
     */
    public RequestTracker(String str, String str2, String str3) {
        this.tag = str;
        this.key = str2;
        this.url = str3;
    }
}
