/*
 * Holds a four-thread pool built with WorkerThreadFactory, a lock object and a volatile main
 * Handler field, and creates Handlers for a given Looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHelper extends TypefaceCompatBase {
    public volatile Handler mainHandler;
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory());

    public ExecutorHelper() {
        super(0);
    }

    public static Handler createHandler(Looper looper) {
        // API 28 and up use ExecutorCompat. Older versions call Handler's non-public (Looper,
        // Callback, boolean) constructor by reflection, passing true. Any reflection failure falls
        // back to a plain Handler(looper).
        if (Build.VERSION.SDK_INT >= 28) {
            return ExecutorCompat.createAsyncHandler(looper);
        }
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
