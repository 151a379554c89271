package unnamed;

import android.util.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

import sh.haven.et.EtLogger;
import sh.haven.mosh.MoshLogger;

/**
 * Log of a mosh or Eternal Terminal transport: each line goes to Log and, when there is one, to
 * the session's verbose queue, which the session drains for the user.
 */
public final class VerboseLog implements MoshLogger, EtLogger {
    private final ConcurrentLinkedQueue queue;

    public VerboseLog(ConcurrentLinkedQueue queue) {
        this.queue = queue;
    }

    @Override
    public void d(String tag, String message) {
        Log.d(tag, message);
        if (queue != null) {
            queue.add(message);
        }
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
        if (queue != null) {
            queue.add(message);
        }
    }
}
