/*
 * Pairs a main-looper Handler with an executor built on a given ExecutorService and with a
 * coroutine dispatcher over that executor; post sends work to the service, not to mainHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Field initializers run before the constructor body, so MainExecutor receives this while
     * executor and dispatcher are still null.
     */
    public final MainExecutor mainRunner = new MainExecutor(this, (byte)4);
    public final ExecutorAdapter executor;
    public final CoroutineDispatcherWrapper dispatcher;

    public MainThreadExecutor(ExecutorService service) {
        this.executor = new ExecutorAdapter(service);
        this.dispatcher = AppIcons.asCoroutineDispatcher(this.executor);
    }

    public final void post(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
