/*
 * Keeps a process-wide map from request id to a deferred that a waiter awaits. complete removes
 * the entry before completing it, so each id is answered at most once and unknown ids are ignored.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CompletableDeferred;

public abstract class PendingResponses {
    public static final ConcurrentHashMap pending = new ConcurrentHashMap();

    public static void complete(String requestId, String result) {
        CompletableDeferred deferred = (CompletableDeferred) pending.remove(requestId);
        if (deferred != null) {
            PendingResult resultObj = new PendingResult(result);
            deferred.complete(resultObj);
        }
    }
}
