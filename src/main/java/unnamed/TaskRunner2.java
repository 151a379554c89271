package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

import sh.haven.core.local.IShizukuPtyService;
import sh.haven.core.local.ShizukuPtyUserService;

/**
 * The variants of the merged runnable that the local sessions use (the first commit's full class, with its
 * other variants, waits in src/unbuilt): variant 2 pumps the Shizuku bridge client's frames into a PTY,
 * variant 3 waits for a Shizuku pipe process and publishes its exit code.
 */
public final class TaskRunner2 implements Runnable {
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public TaskRunner2(byte variant, Object first, Object second, Object extra, Object third, Object fifth, String fourth) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public TaskRunner2(Object first, Object second, Object third, Object fourth, Object fifth, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public void run() {
        switch (this.variant) {
            case 2:
                pumpPtyFrames((InputStream) this.first, (FileOutputStream) this.second, (IShizukuPtyService) this.third,
                        (String) this.fourth, (ParcelFileDescriptor) this.fifth);
                return;
            case 3:
                ShizukuPtyUserService.runPipeWait((Process) first, (ShizukuPtyUserService) second, (ProcessSession) third,
                        (CompletableFuture) fourth, (CompletableFuture) fifth);
                return;
            default:
                throw new IllegalStateException("TaskRunner2 variant " + this.variant);
        }
    }

    /**
     * Frames are a type byte, an int length (0..65536) and the payload: 1 is data for the PTY, 3 a resize
     * (columns then rows, big-endian 16 bits each, zero dropped, capped at 500); others are skipped.
     * The descriptor is closed when the stream ends or fails.
     */
    private static void pumpPtyFrames(InputStream input, FileOutputStream pty, IShizukuPtyService service,
            String sessionId, ParcelFileDescriptor descriptor) {
        DataInputStream data = new DataInputStream(input);
        try {
            while (true) {
                PtyFrame frame;
                try {
                    int type = data.readUnsignedByte();
                    int length = data.readInt();
                    if (length < 0 || length > 65536) {
                        throw new IOException("Invalid frame length: " + length);
                    }
                    frame = new PtyFrame(type, new byte[length]);
                    data.readFully(frame.payload);
                } catch (Throwable end) {
                    break;
                }
                byte[] p = frame.payload;
                try {
                    if (frame.type == 1 && p.length > 0) {
                        pty.write(p);
                        pty.flush();
                    }
                } catch (Throwable writeFailed) {
                    break;
                }
                if (frame.type != 3 || p.length != 4) {
                    continue;
                }
                int columns = (p[0] & 0xff) << 8 | p[1] & 0xff;
                int rows = (p[2] & 0xff) << 8 | p[3] & 0xff;
                if (columns > 0 && rows > 0) {
                    try {
                        service.resizeSession(sessionId, Math.min(columns, 500), Math.min(rows, 500));
                    } catch (Throwable ignored) {
                    }
                }
            }
        } finally {
            try {
                descriptor.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
