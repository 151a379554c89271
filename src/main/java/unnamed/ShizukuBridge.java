/*
 * Runs commands through an IShizukuPtyService and relays their I/O over a client's input and
 * output streams, in two modes. runPipeSession starts a session and takes its descriptors 0, 1 and
 * 2. One thread feeds client input to descriptor 0 and two threads forward 1 and 2 to the output
 * stream. runPtySession opens one PTY descriptor, feeds input on a thread and copies PTY output
 * into frames on the calling thread. After output ends, both modes wait for the exit status, write
 * it as an exit-code frame, close the session and its descriptors, and interrupt the input thread.
 * A start failure reaches the client as a text frame plus exit code 1, not as an exception.
 */
package unnamed;

import android.content.Context;
import android.net.LocalServerSocket;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import sh.haven.core.local.IShizukuPtyService;
import kotlin.Result.Failure;

public final class ShizukuBridge {
    public final Context context;
    public final CommandBuilder commandBuilder;
    public final AtomicBoolean closed;
    public final ExecutorService threadPool;
    public volatile FileDescriptor serverFileDescriptor;
    public volatile LocalServerSocket serverSocket;

    public ShizukuBridge(final Context context, final CommandBuilder commandBuilder) {
        this.context = context;
        this.commandBuilder = commandBuilder;
        this.closed = new AtomicBoolean(false);
        this.threadPool = Executors.newCachedThreadPool(new NamedThreadFactory((byte)15));
    }

    /**
     * Each call returns a new File for the same fixed name inside the app cache directory.
     */
    public final File getSocketFile() {
        return new File(this.context.getCacheDir(), ".haven-shizuku.sock");
    }

    public final void runPipeSession(final IShizukuPtyService shizukuPtyService, final Handshake handshake, final InputStream inputStream, final OutputStream outputStream) throws IOException, InterruptedException {
        // A fresh id per call keys every service call and names the three bridge threads, so
        // concurrent sessions stay apart.
        final String newSessionId = StringFormatter.newSessionId();
        final Pair2 buildCommandPair = CommandBuilder.buildCommandPair(handshake.args);
        final String s = (String)buildCommandPair.first;
        final String[] array = (String[])buildCommandPair.second;
        final String[] buildEnvironment = CommandBuilder.buildEnvironment(this.commandBuilder, null, handshake.term, 1);
        // They start as null so the failure path closes only the descriptors already taken.
        ParcelFileDescriptor takeSessionFd = null;
        ParcelFileDescriptor takeSessionFd2 = null;
        ParcelFileDescriptor takeSessionFd3 = null;
        try {
            shizukuPtyService.startPipeSession(newSessionId, s, array, buildEnvironment);
            takeSessionFd = shizukuPtyService.takeSessionFd(newSessionId, 0);
            // A missing descriptor becomes a NullPointerException with no message, so the client
            // is sent the default "Failed to start Shizuku command" text.
            if (takeSessionFd == null) {
                throw new NullPointerException();
            }
            takeSessionFd2 = shizukuPtyService.takeSessionFd(newSessionId, 1);
            if (takeSessionFd2 == null) {
                throw new NullPointerException();
            }
            takeSessionFd3 = shizukuPtyService.takeSessionFd(newSessionId, 2);
            if (takeSessionFd3 == null) {
                throw new NullPointerException();
            }
        }
        catch (Throwable t) {
            // Each cleanup error is swallowed on its own so the later steps still run. The method
            // then returns normally after writing the text and exit code 1, and only an exception
            // from those two writes escapes.
            try {
                shizukuPtyService.closeSession(newSessionId);
            }
            catch (Throwable t2) {}
            if (takeSessionFd != null) {
                try {
                    takeSessionFd.close();
                }
                catch (Throwable t13) {}
            }
            if (takeSessionFd2 != null) {
                try {
                    takeSessionFd2.close();
                }
                catch (Throwable t14) {}
            }
            if (takeSessionFd3 != null) {
                try {
                    takeSessionFd3.close();
                }
                catch (Throwable t15) {}
            }
            final String message = t.getMessage();
            FrameWriter.writeText(outputStream, (message == null) ? "Failed to start Shizuku command" : message);
            FrameWriter.writeExitCode(outputStream, 1);
            return;
        }
        // Daemon threads do not keep the JVM alive, so a blocked stream read cannot hold up
        // process exit.
        final Thread thread = new Thread(new MultiTask(takeSessionFd, this, inputStream), "shizuku-pipe-bridge-in-".concat(newSessionId));
        thread.setDaemon(true);
        thread.start();
        // The stdout and stderr forwarders share outputStream and differ only in the byte passed
        // last.
        final Thread thread2 = new Thread(new PipeForwarder(takeSessionFd2, outputStream, (byte)0), "shizuku-pipe-bridge-out-".concat(newSessionId));
        thread2.setDaemon(true);
        thread2.start();
        final Thread thread3 = new Thread(new PipeForwarder(takeSessionFd3, outputStream, (byte)1), "shizuku-pipe-bridge-err-".concat(newSessionId));
        thread3.setDaemon(true);
        thread3.start();
        int n;
        try {
            // Both output threads are joined before waitExit, so every output frame is written
            // before the exit-code frame. The input thread is not joined; it is interrupted at the
            // end instead.
            thread2.join();
            thread3.join();
            Object waitExit;
            try {
                waitExit = shizukuPtyService.waitExit(newSessionId);
            }
            catch (Throwable t3) {
                waitExit = new Failure(t3);
            }
            // a failed wait is reported as exit code 0
            if (waitExit instanceof Failure) {
                waitExit = 0;
            }
            n = (int)waitExit;
        }
        catch (Throwable t) {
            // If a join is interrupted or anything else in that block throws, resources are
            // released and the throwable is rethrown; no exit-code frame is sent.
            try {
                shizukuPtyService.closeSession(newSessionId);
            }
            catch (Throwable t4) {}
            try {
                takeSessionFd.close();
            }
            catch (Throwable t5) {}
            try {
                takeSessionFd2.close();
            }
            catch (Throwable t6) {}
            try {
                takeSessionFd3.close();
            }
            catch (Throwable t7) {}
            thread.interrupt();
            throw t;
        }
        // A failed exit-code write is ignored so the session and descriptors are still closed.
        try {
            FrameWriter.writeExitCode(outputStream, n);
        }
        catch (Throwable t8) {}
        try {
            shizukuPtyService.closeSession(newSessionId);
        }
        catch (Throwable t9) {}
        try {
            takeSessionFd.close();
        }
        catch (Throwable t10) {}
        try {
            takeSessionFd2.close();
        }
        catch (Throwable t11) {}
        try {
            takeSessionFd3.close();
        }
        catch (Throwable t12) {}
        // Interrupting last stops the input thread, which was never joined and may still be
        // running.
        thread.interrupt();
    }

    public final void runPtySession(final IShizukuPtyService shizukuPtyService, final Handshake handshake, final InputStream inputStream, final OutputStream outputStream) throws IOException {
        final String newSessionId = StringFormatter.newSessionId();
        final Pair2 buildCommandPair = CommandBuilder.buildCommandPair(handshake.args);
        final String s = (String)buildCommandPair.first;
        final String[] array = (String[])buildCommandPair.second;
        final String[] buildEnvironment = CommandBuilder.buildEnvironment(this.commandBuilder, null, handshake.term, 1);
        ParcelFileDescriptor openPtySession;
        try {
            // The handshake's rows and cols go to openPtySession along with the command, arguments
            // and environment.
            openPtySession = shizukuPtyService.openPtySession(newSessionId, s, array, buildEnvironment, handshake.rows, handshake.cols);
        }
        catch (Throwable t) {
            // Same failure reporting as the pipe path, with its own default text.
            final String message = t.getMessage();
            FrameWriter.writeText(outputStream, (message == null) ? "Failed to open Shizuku PTY" : message);
            FrameWriter.writeExitCode(outputStream, 1);
            return;
        }

        // Both streams wrap the one PTY descriptor: this side reads output, and the input thread
        // writes client bytes. Neither stream is closed directly; the descriptor is closed in the
        // finally block.
        final FileInputStream fileInputStream = new FileInputStream(openPtySession.getFileDescriptor());
        final FileOutputStream fileOutputStream = new FileOutputStream(openPtySession.getFileDescriptor());
        final Thread thread = new Thread(new TaskRunner2((byte)2, inputStream, fileOutputStream, this, shizukuPtyService, openPtySession, newSessionId), "shizuku-bridge-in-".concat(newSessionId));
        thread.setDaemon(true);
        thread.start();
        try {
            // One 16384-byte buffer is reused for every read. Each read becomes one frame of type
            // 17 holding exactly the bytes read, so a 300-byte read sends a 300-byte frame. A read
            // error counts as the end of output.
            final byte[] array2 = new byte[16384];
            while (true) {
                int read;
                try {
                    read = fileInputStream.read(array2);
                }
                catch (Throwable t3) {
                    read = -1;
                }
                if (read <= 0) {
                    break;
                }
                FrameWriter.writeFrame(outputStream, 17, read, array2);
            }
            Object waitExit;
            try {
                waitExit = shizukuPtyService.waitExit(newSessionId);
            }
            catch (Throwable t4) {
                waitExit = new Failure(t4);
            }
            // a failed wait is reported as exit code 0
            if (waitExit instanceof Failure) {
                waitExit = 0;
            }
            final int n = (int)waitExit;
            try {
                FrameWriter.writeExitCode(outputStream, n);
            }
            catch (Throwable t5) {}
        }
        finally {
            // This runs even when writeFrame throws, so closing the session and the PTY is
            // attempted and the input thread is interrupted.
            try {
                shizukuPtyService.closeSession(newSessionId);
            }
            catch (Throwable t6) {}
            try {
                openPtySession.close();
            }
            catch (Throwable t7) {}
            thread.interrupt();
        }
    }
}
