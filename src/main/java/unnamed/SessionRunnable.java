package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import sh.haven.core.local.IShizukuPtyService;

/**
 * The work of a LocalPtySession picked by kind: 2 pumps the forked process's PTY output and
 * reports its exit (TaskRunnable kind 2), 21 writes one chunk of input on the writer thread, 22 opens the session through
 * the Shizuku service, then pumps and reports as 2 does.
 */
public final class SessionRunnable implements Runnable {
    public final LocalPtySession session;
    public final byte[] data;
    public final ShizukuPtySession channel;
    public final byte kind;

    public SessionRunnable(LocalPtySession session, byte kind) {
        this(null, session, null, kind);
    }

    public SessionRunnable(LocalPtySession session, byte[] data, byte kind) {
        this(null, session, data, kind);
    }

    public SessionRunnable(ShizukuPtySession channel, LocalPtySession session, byte kind) {
        this(channel, session, null, kind);
    }

    private SessionRunnable(ShizukuPtySession channel, LocalPtySession session, byte[] data, byte kind) {
        this.channel = channel;
        this.session = session;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LocalPtySession session = this.session;
        switch (this.kind) {
            case 21:
                FileOutputStream output = session.output;
                if (output == null || session.closed) {
                    return;
                }
                try {
                    output.write(data);
                } catch (Exception e) {
                    if (!session.closed) {
                        Log.w("LocalSession", "write failed: " + e.getMessage());
                    }
                }
                return;
            case 22: {
                ShizukuPtySession channel = this.channel;
                IShizukuPtyService service = channel.service;
                if (service == null) {
                    service = channel.connection.service;
                }
                if (service == null) {
                    Log.w("LocalSession", "Shizuku PTY service is not bound");
                    session.listener.invoke(-1);
                    return;
                }
                int exitCode = -1;
                try {
                    ParcelFileDescriptor descriptor = service.openPtySession(channel.sessionId, session.command, session.args, session.env, 24, 80);
                    channel.service = service;
                    session.descriptor = descriptor;
                    session.input = new FileInputStream(descriptor.getFileDescriptor());
                    session.output = new FileOutputStream(descriptor.getFileDescriptor());
                    // From here on a resize is forwarded to the service.
                    session.resizePending = true;
                    pump(session);
                    if (session.closed) {
                        return;
                    }
                    exitCode = service.waitExit(channel.sessionId);
                } catch (Exception e) {
                    if (session.closed) {
                        return;
                    }
                    Log.d("LocalSession", "Shizuku session ended: " + e.getMessage());
                }
                Log.d("LocalSession", "Shizuku session " + channel.sessionId + " exited: " + exitCode);
                session.listener.invoke(exitCode);
                return;
            }
            default:
                // The first commit's pump and exit report (TaskRunnable kind 2).
                new TaskRunnable(session, (byte) 2).run();
                return;
        }
    }

    /**
     * Hands PTY output to the output callback in chunks of up to 8192 bytes until the session
     * closes or the stream ends. A failing callback is only logged, so the PTY is still drained.
     */
    private static void pump(LocalPtySession session) {
        byte[] buffer = new byte[8192];
        int reads = 0;
        try {
            while (!session.closed) {
                FileInputStream input = session.input;
                int read = input.read(buffer);
                if (read <= 0) {
                    break;
                }
                reads++;
                try {
                    session.outputCallback.invoke(Arrays.copyOf(buffer, read));
                } catch (Exception e) {
                    if (!session.closed) {
                        Log.w("LocalSession", "output callback threw: " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            // A PTY whose child has exited ends reads with EIO; after close() errors are expected.
            if (!session.closed) {
                Log.d("LocalSession", "Read loop ended (after " + reads + " reads): " + e.getMessage());
            }
        }
    }
}
