package unnamed;

import java.util.Arrays;

/**
 * Stand-in for the USB serial driver library's two thread bodies of its read/write manager (the
 * library is not served). Kind 0 reads: while the manager runs, each read of the port that brings
 * bytes hands a copy of them to the listener's onNewData; a failure while running goes to onRunError
 * and stops the manager. Kind 1 is the write thread: the app writes through the port directly
 * (UsbSerialSession.write), so it queues nothing here and the thread waits until the manager stops.
 */
public final class IoRunnable implements Runnable {
    public final SerialIoManager manager;
    public final byte kind;

    public IoRunnable(SerialIoManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        SerialIoManager manager = this.manager;
        manager.startLatch.countDown();
        try {
            if (kind == 0) {
                readUntilStopped(manager);
            } else {
                synchronized (manager) {
                    while (manager.isRunning()) manager.wait();
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            manager.stop();
            manager.threadEnded();
        }
    }

    private static void readUntilStopped(SerialIoManager manager) {
        byte[] buffer = manager.buffer.array();
        try {
            while (manager.isRunning()) {
                int count = manager.port.read(buffer, manager.readTimeout);
                SerialIoManager.Listener listener = manager.currentListener();
                if (count > 0 && listener != null) listener.onNewData(Arrays.copyOf(buffer, count));
            }
        } catch (Exception e) {
            SerialIoManager.Listener listener = manager.currentListener();
            if (manager.isRunning() && listener != null) listener.onRunError(e);
        }
    }
}
