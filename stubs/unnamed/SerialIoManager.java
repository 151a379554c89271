package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the USB serial driver library's read/write manager (the library is not served), with
 * the members the app's serial open uses: that open sets the read timeout and the listener, and starts
 * a read thread and a write thread (IoRunnable kinds 0 and 1) over startLatch. The read thread reads
 * the port into buffer (a packet of the read endpoint) and hands each read's bytes to the listener's
 * onNewData; a failed read while running goes to onRunError. stop() ends both threads.
 */
public final class SerialIoManager {
    /** What the manager tells of its port: the bytes each read brought, and the failure that ended reading. */
    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    public final UsbSerialPort port;
    public final ByteBuffer buffer;
    public final AtomicReference<SerialIoState> state = new AtomicReference<>(SerialIoState.STOPPED);
    public int readTimeout;
    public Listener listener;
    public CountDownLatch startLatch;
    /** The manager's threads still running; the last one to end sets STOPPED. */
    final AtomicInteger liveThreads = new AtomicInteger(2);

    public SerialIoManager(UsbSerialPort port) {
        this.port = port;
        this.buffer = ByteBuffer.allocate(port.getReadEndpoint().getMaxPacketSize());
    }

    synchronized Listener currentListener() {
        return listener;
    }

    boolean isRunning() {
        SerialIoState current = state.get();
        return current == SerialIoState.STARTING || current == SerialIoState.RUNNING;
    }

    /** Ends both threads: the read thread at its next read's end (closing the port ends a waiting read), the write thread at once. */
    public void stop() {
        if (state.compareAndSet(SerialIoState.RUNNING, SerialIoState.STOPPING) || state.compareAndSet(SerialIoState.STARTING, SerialIoState.STOPPING)) {
            synchronized (this) {
                notifyAll();
            }
        }
    }

    void threadEnded() {
        if (liveThreads.decrementAndGet() == 0) state.set(SerialIoState.STOPPED);
    }
}
