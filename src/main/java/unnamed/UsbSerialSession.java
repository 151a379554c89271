/*
 * Wraps a serial port link for writing and one-time shutdown. The closed flag makes writes after
 * close return silently and lets release run at most once.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UsbSerialSession implements Closeable {
    public final String portName;
    public final SessionLink port;
    public final ActionLambda serialPort;
    public volatile TriFunction assembler;
    public volatile TriFunction listener;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public UsbSerialSession(String portName, SessionLink port, TriFunction assembler, ActionLambda serialPort) {
        this.portName = portName;
        this.port = port;
        this.assembler = assembler;
        this.serialPort = serialPort;
    }

    public final void write(byte[] data) {
        if (this.closed.get()) {
            return;
        }
        try {
            // Write failures are logged with the port name and swallowed, never thrown to the
            // caller.
            this.port.device.write(data, 2000);
        } catch (Exception e) {
            Log.d("UsbSerialSession", "write failed for " + this.portName + ": " + e.getMessage());
        }
    }

    @Override
    public final void close() {
        // compareAndSet lets only the first of several concurrent close calls clear the volatile
        // callbacks and release the port.
        if (this.closed.compareAndSet(false, true)) {
            this.assembler = null;
            this.listener = null;
            try {
                // Any Throwable from release is ignored, so close itself does not throw.
                this.port.release();
            } catch (Throwable th) {
            }
        }
    }
}
