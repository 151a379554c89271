/*
 * Runs one small job chosen by the kind byte given at construction, on whatever thread calls run.
 * Target and argument hold that job's two inputs, and each branch casts them to the types it
 * needs, so a mismatched pair fails with ClassCastException only when run executes. Most branches
 * return after one job; kinds 6 and 7 loop until their owner's closed flag is set or their socket
 * ends. Kind 7 submits further tasks to the bridge's thread pool, and kind 9 hands its descriptor
 * and stream to copyFramesToDescriptor, which takes over closing the descriptor.
 */
package unnamed;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The kinds of the merged runnable that the local sessions use (the first commit's full class, with its
 * other kinds, waits in src/unbuilt): kind 9 copies the Shizuku bridge client's data frames into a
 * pipe descriptor; kind 6 hands what a serial TCP bridge's client sends to the serial session.
 * Kind 4 posts a TaskRunnable (kind 9) to a handler, kind 15 shows a long toast, kind 19 closes a
 * guest's PTY session, kind 7 accepts the Shizuku bridge's local socket connections (each served as
 * kind 8, which still waits), kind 23 writes a file to a process's stdin.
 */
public final class MultiTask implements Runnable {
    /**
     * Selects the branch of run; it is final, so each instance performs one kind of job, and a
     * value with no case throws IllegalStateException.
     */
    public final byte kind;
    /**
     * Untyped input whose meaning depends on kind, for example the LoopbackServer for kind 6, with
     * the client Socket in argument.
     */
    public final Object target;
    public final Object argument;

    /**
     * Always builds a kind 9 task; only the descriptor and the stream are kept, and the
     * ShizukuBridge parameter is not stored.
     */
    public MultiTask(ParcelFileDescriptor parcelFileDescriptor, ShizukuBridge shizukuBridge, InputStream inputStream) {
        this.kind = (byte) 9;
        this.target = parcelFileDescriptor;
        this.argument = inputStream;
    }

    /**
     * Parameter order is target, argument, then kind, which differs from the field order.
     */
    public MultiTask(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 6: {
                LoopbackServer loopbackServer = (LoopbackServer) this.target;
                CopyOnWriteArrayList copyOnWriteArrayList = loopbackServer.clients;
                Socket socket2 = (Socket) this.argument;
                // Throws NullPointerException here when no socket was passed, before the buffer is
                // used.
                socket2.getClass();
                byte[] bArr2 = new byte[4096];
                try {
                    InputStream inputStream2 = socket2.getInputStream();
                    // The closed flag is read only between reads, so a read already blocked keeps
                    // waiting until data, end of stream or an error arrives.
                    while (!loopbackServer.closed.get()) {
                        int i = inputStream2.read(bArr2);
                        // read returns -1 at end of stream, which ends the loop; a zero count
                        // forwards nothing, so the listener never gets an empty chunk.
                        if (i >= 0) {
                            if (i > 0) {
                                loopbackServer.listener.onBytes(xu.X(bArr2, 0, i));
                            }
                        } else {
                            break;
                        }
                    }
                    return;
                } catch (IOException unused15) {
                    return;
                } finally {
                    // Runs on every exit (end of stream, closed flag, IOException), so a finished
                    // client is always dropped from the server's list and its socket closed, with
                    // close errors ignored.
                    copyOnWriteArrayList.remove(socket2);
                    try {
                        socket2.close();
                    } catch (Throwable unused16) {
                    }
                }
            }
            case 9:
                copyFramesToDescriptor((ParcelFileDescriptor) this.target, (InputStream) this.argument);
                return;
            case 4:
                ((Handler) this.target).post(new TaskRunnable((TransactionWrapper) this.argument, (byte) 9));
                return;
            case 15:
                // Duration 1 is Toast.LENGTH_LONG; makeText needs to be called on a thread with a
                // Looper.
                Toast.makeText((Context) this.target, (String) this.argument, 1).show();
                return;
            case 19:
                ProxyEntry proxyEntry = (ProxyEntry) this.target;
                String str4 = (String) this.argument;
                try {
                    LocalPtySession localPtySession = proxyEntry.session;
                    // A guest with no session is a no-op.
                    if (localPtySession != null) {
                        localPtySession.close();
                    }
                    return;
                } catch (Exception e2) {
                    // A failing close is logged with the argument string in the message and not
                    // rethrown.
                    ColumnMapHelper.logMessageWithError("tearDown failed for ", str4, "UmlGuestManager", e2);
                    return;
                }
            case 7:
                ShizukuBridge shizukuBridge = (ShizukuBridge) this.target;
                LocalServerSocket localServerSocket = (LocalServerSocket) this.argument;
                AtomicBoolean atomicBoolean3 = shizukuBridge.closed;
                // Each pass blocks in accept; the flag is checked again only after a connection
                // arrives.
                while (!atomicBoolean3.get()) {
                    LocalSocket localSocketAccept;
                    try {
                        localSocketAccept = localServerSocket.accept();
                    } catch (Throwable th14) {
                        // An accept that fails after closed has been set counts as normal shutdown
                        // and is not logged; either way the loop ends.
                        if (!atomicBoolean3.get()) {
                            ColumnMapHelper.logMessage("Shizuku bridge accept ended: ", th14.getMessage(), "ShizukuBridgeServer");
                        }
                        return;
                    }
                    // Serving each connection on the pool lets this loop go straight back to
                    // accept.
                    shizukuBridge.threadPool.execute(new MultiTask(shizukuBridge, localSocketAccept, (byte) 8));
                }
                return;
            case 23:
                FileInputStream fileInputStream = (FileInputStream) this.target;
                Process process2 = (Process) this.argument;
                // Any exception from reading, writing or closing either stream is swallowed by the
                // outermost catch, so the caller gets no signal of failure.
                try {
                    try {
                        OutputStream outputStream3 = process2.getOutputStream();
                        try {
                            // The whole file is read into memory first and written in one call.
                            outputStream3.write(CommonUtils.readAllBytes(fileInputStream));
                        } catch (Throwable th27) {
                            try {
                                throw th27;
                            } catch (Throwable th28) {
                                // On a write failure the output stream and the original error go
                                // to CloseUtils.closeSuppressed before the error is rethrown to
                                // the handler that deals with the file stream.
                                CloseUtils.closeSuppressed(outputStream3, th27);
                                throw th28;
                            }
                        }
                        outputStream3.close();
                    } catch (Throwable th29) {
                        CloseUtils.closeSuppressed(fileInputStream, th29);
                        throw th29;
                    }
                    fileInputStream.close();
                } catch (Exception unused) {
                }
                return;
            default:
                throw new IllegalStateException("MultiTask kind " + this.kind);
        }
    }

    /** Frames are a type byte, an int length (0..65536) and the payload; 1 carries data, 2 or end of stream ends. */
    private static void copyFramesToDescriptor(ParcelFileDescriptor descriptor, InputStream input) {
        // The try-with-resources closes out, and with it the descriptor, when the loop returns
        // normally at end of stream or on a type 2 frame.
        try (ParcelFileDescriptor.AutoCloseOutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor)) {
            DataInputStream data = new DataInputStream(input);
            while (true) {
                int type;
                try {
                    // End of stream here, before a frame starts, is the clean end; end of stream
                    // inside a frame surfaces as EOFException from readInt or readFully and takes
                    // the failure path below.
                    type = data.readUnsignedByte();
                } catch (EOFException end) {
                    return;
                }
                // readInt takes four bytes big-endian; e.g. bytes 01 00 00 00 03 61 62 63 give
                // type 1, length 3 and a 3-byte payload that is written to out.
                int length = data.readInt();
                if (length < 0 || length > 65536) {
                    throw new IOException("Invalid frame length: " + length);
                }
                Frame frame = new Frame(type, new byte[length]);
                data.readFully(frame.payload);
                if (frame.type == 2) {
                    return;
                }
                // Frames of any type other than 1 or 2 are read in full and dropped, as are empty
                // type 1 frames.
                if (frame.type == 1 && length > 0) {
                    out.write(frame.payload);
                    // Flushing per frame passes each payload on at once instead of holding it in a
                    // buffer.
                    out.flush();
                }
            }
        } catch (Throwable failed) {
            try {
                // On any failure (bad length, truncated frame, write error) the descriptor is
                // closed explicitly, with errors from that ignored and nothing rethrown.
                descriptor.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
