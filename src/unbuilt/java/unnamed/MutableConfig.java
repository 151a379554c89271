/*
 * Holds the flags, handlers and event dispatchers of a view model item; the status and enabled
 * dispatchers are created on first use. A post runs the dispatcher at once when it comes from the
 * main thread and enqueues the value otherwise, so callers may post from any thread.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

public class MutableConfig extends ViewModelItem {
    public EventDispatcher statusEvent;
    public EventDispatcher onError;
    public Executor executor;
    public ConfigStore store;
    public ConfigCache cache;
    public CryptoHolder listener;
    public SchedulerBridge scheduler;
    public FutureHolder futureHolder;
    public WeakClickListener primaryHandler;
    public WeakClickListener secondaryHandler;
    public String name;
    public boolean isLocked;
    public boolean isEnrolled;
    public boolean isBusy;
    public boolean isCancelled;
    public boolean isAvailable;
    public boolean isShown;
    public int attempts;
    public EventDispatcher onFailure;
    public EventDispatcher onCancel;
    public EventDispatcher onHelp;
    public EventDispatcher onLockout;
    public EventDispatcher enabledEvent;
    public EventDispatcher onRetry;
    public EventDispatcher onSuccess;
    public byte state = 0;
    public boolean allowFallback = true;
    public int lastStatus = 0;

    /**
     * Compares the current thread with the main looper's thread; dispatchNow is used only on that
     * thread.
     */
    public static void postOnMainThread(EventDispatcher liveEvent, Object obj) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            liveEvent.dispatchNow(obj);
            return;
        }
        liveEvent.enqueue(obj);
    }

    /**
     * The first status post also creates statusEvent; the int is boxed when passed on as an
     * object.
     */
    public final void postStatus(int i) {
        EventDispatcher event = this.statusEvent;
        if (event == null) {
            event = new EventDispatcher();
            this.statusEvent = event;
        }
        postOnMainThread(event, i);
    }

    /**
     * Creates enabledEvent lazily in the same way as postStatus and boxes the flag.
     */
    public final void postEnabled(boolean z) {
        EventDispatcher event = this.enabledEvent;
        if (event == null) {
            event = new EventDispatcher();
            this.enabledEvent = event;
        }
        postOnMainThread(event, z);
    }
}
