package unnamed;

import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.Closeable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An open RDP camera stream (ReplaceWithLocationBridge kind 2's openCamera). The first close ends
 * it: the capture session, the device and the reader are closed on the camera's own thread
 * (ThreadedTask tag 0), then that thread quits.
 */
public final class CameraSession implements Closeable {
    public final AtomicBoolean closed;
    public final Handler handler;
    public final ReplaceWithLocationBridge source;
    public final ValueHolder7 sessionRef;
    public final ValueHolder7 deviceRef;
    public final ImageReader reader;
    public final HandlerThread thread;

    public CameraSession(AtomicBoolean closed, Handler handler, ReplaceWithLocationBridge source, ValueHolder7 sessionRef,
            ValueHolder7 deviceRef, ImageReader reader, HandlerThread thread) {
        this.closed = closed;
        this.handler = handler;
        this.source = source;
        this.sessionRef = sessionRef;
        this.deviceRef = deviceRef;
        this.reader = reader;
        this.thread = thread;
    }

    @Override
    public void close() {
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        ThreadedTask cleanup = new ThreadedTask(source, sessionRef, deviceRef, done, reader);
        try {
            if (Looper.myLooper() == handler.getLooper()) {
                cleanup.run();
            } else if (handler.post(cleanup)) {
                done.await(2000L, TimeUnit.MILLISECONDS);
            } else {
                // The camera thread has quit already: close here.
                cleanup.run();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            thread.quitSafely();
        }
    }
}
