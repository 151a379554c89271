/*
 * Runs a command in a pseudo-terminal, either as a local process forked through PtyBridge or as a
 * Shizuku-backed remote session. start sets up the terminal and a daemon reader thread; write
 * queues bytes on a per-session single-thread executor; resize sends the window size to the native
 * fd or the remote service; close tears down the streams, the remote session and the process with
 * its children. Bytes written to outputSink reach outputCallback, and exitCallback passes an exit
 * code to the current listener.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Result.Failure;
import kotlin.jvm.functions.Function1;
import sh.haven.core.local.IShizukuPtyService;
import sh.haven.core.local.PtyBridge;

public final class LocalPtySession implements Closeable {
    /**
     * Static and single-threaded, so the native fork in start runs for one session at a time
     * across all sessions.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactoryLambda((byte) 8));
    public final String[] args;
    public volatile int columns;
    public volatile boolean closed;
    /**
     * Count of one, released at the start of close before any stream is shut, so a waiter wakes as
     * soon as the session is marked closed.
     */
    public final CountDownLatch closeLatch;
    public final String command;
    /**
     * Master descriptor of the local PTY, -1 whenever none is open; set in start and reset by
     * close.
     */
    public int fd;
    public volatile FileInputStream input;
    public volatile FileOutputStream output;
    public final ResultCallback3 outputCallback;
    /**
     * Child process id, -1 until a local start succeeds and again after close; the remote path
     * leaves it at -1.
     */
    public int pid;
    /**
     * Gate for remote resizes: resize forwards to the Shizuku service only while this is true.
     */
    public volatile boolean resizePending;
    public Thread readThread;
    public volatile int rows;
    public ParcelFileDescriptor descriptor;
    public final String[] env;
    /**
     * False when bit 256 of the constructor flags is set, true otherwise.
     */
    public final boolean reportErrors;
    /**
     * Non-null selects the remote path in start, resize and close.
     */
    public final ShizukuPtySession shizuku;
    public final ExecutorService writeExecutor;
    public final String sessionId;
    /**
     * Volatile, so exitCallback reads the latest listener written by any thread.
     */
    public volatile Function1 listener;
    /** The PTY output as a stream: each chunk written goes to outputCallback as its own array. */
    public final OutputStream outputSink = new OutputStream() {
        @Override
        public void write(int b) {
            // A single byte still reaches the callback as a one-element array.
            outputCallback.invoke(new byte[] {(byte) b});
        }

        @Override
        public void write(byte[] buffer, int offset, int length) {
            // Copies only the written slice, so the caller may reuse its buffer; e.g. offset 4 and
            // length 3 pass bytes 4 to 6.
            outputCallback.invoke(Arrays.copyOfRange(buffer, offset, offset + length));
        }
    };
    /** Hands the process's exit code to the listener set at that time. */
    public final Function1 exitCallback = exitCode -> this.listener.invoke(exitCode);

    /**
     * i is a flag mask: bit 256 clears reportErrors and bit 512 discards the passed channel, e.g.
     * i = 768 gives reportErrors false and a null shizuku, which forces the local path.
     */
    public LocalPtySession(String str, String str2, String str3, String str4, String[] strArr, String[] strArr2, Function1 composeLambda7, ResultCallback3 resultCallback3, ShizukuPtySession shizukuPtyChannel, int i) {
        // Each getClass call throws NullPointerException for a null argument.
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        strArr.getClass();
        strArr2.getClass();
        boolean z = (i & 256) == 0;
        ShizukuPtySession shizukuPtyChannel2 = (i & 512) != 0 ? null : shizukuPtyChannel;
        this.sessionId = str;
        this.command = str4;
        this.args = strArr;
        this.env = strArr2;
        this.outputCallback = resultCallback3;
        this.reportErrors = z;
        this.shizuku = shizukuPtyChannel2;
        this.listener = composeLambda7;
        // -1 marks no PTY and no process yet; start replaces the 24 and 80 below with 80 columns
        // by 24 rows.
        this.fd = -1;
        this.pid = -1;
        this.columns = 24;
        this.rows = 80;
        this.closeLatch = new CountDownLatch(1);
        // One writer thread per session keeps writes in submission order without blocking callers.
        this.writeExecutor = Executors.newSingleThreadExecutor(new SessionThreadFactory(this, (byte) 1));
    }

    /**
     * True only if the session is not closed, is backed by a pid or a remote channel, and its
     * reader thread is still alive; once the reader ends this turns false even without close.
     */
    public final boolean isRunning() {
        if (!closed && (pid > 0 || shizuku != null)) {
            Thread readThread = this.readThread;
            if (readThread != null && readThread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs at most once per instance through the closed flag; each step swallows its own errors,
     * so a failure in one does not skip the rest.
     */
    @Override
    public final void close() {
        if (closed) {
            return;
        }
        // Set before teardown so write, resize and start stop acting at once.
        closed = true;
        closeLatch.countDown();
        try {
            FileOutputStream output = this.output;
            if (output != null) {
                output.close();
            }
        } catch (Exception e) {}
        try {
            FileInputStream input = this.input;
            if (input != null) {
                input.close();
            }
        } catch (Exception e) {}
        try {
            ParcelFileDescriptor descriptor = this.descriptor;
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Exception e) {}
        ShizukuPtySession shizuku = null;
        IShizukuPtyService service = null;
        try {
            shizuku = this.shizuku;
            if (shizuku != null) {
                // Prefers the channel's own service and falls back to the one its connection
                // holds; with neither, the remote close is skipped.
                service = (IShizukuPtyService) shizuku.service;
                if (service == null) {
                    service = ((ShizukuServiceHolder) shizuku.connection).service;
                }
            }
        } catch (Exception e) {}
        if (service != null) {
            try {
                service.closeSession((String) shizuku.sessionId);
            } catch (Throwable e) {}
        }
        int pid = this.pid;
        if (pid > 0) {
            Object children;
            try {
                // Children are listed while the parent still exists; a failed listing becomes a
                // Failure and is treated as the empty list.
                children = ProcessTree.childPids(pid);
            } catch (Throwable e) {
                children = new Failure(e);
            }
            EmptyList empty = EmptyList.INSTANCE;
            Iterable iterable = (List) (children instanceof Failure ? empty : children);
            try {
                // The parent is killed first, then each listed child, and each kill fails on its
                // own.
                android.os.Process.killProcess(this.pid);
            } catch (Throwable e) {}
            for (Number number : (Iterable<Number>) iterable) {
                int childPid = number.intValue();
                try {
                    android.os.Process.killProcess(childPid);
                } catch (Throwable e) {}
            }
        }
        // shutdown lets queued writes run but rejects new ones, which write catches.
        writeExecutor.shutdown();
        // Clears the handles and restores the -1 sentinels, so isRunning and resize see no open
        // session.
        readThread = null;
        this.input = null;
        this.output = null;
        this.descriptor = null;
        fd = -1;
        this.pid = -1;
    }

    /**
     * Data is dropped once closed, including writes that race with the executor shutdown.
     */
    public final void write(byte[] data) {
        if (!closed) {
            try {
                writeExecutor.execute(new SessionRunnable(this, data, (byte) 21));
            } catch (RejectedExecutionException e) {}
        }
    }

    /**
     * Does nothing after close. With a remote channel it only starts the reader; otherwise it
     * forks locally, adopts the master fd, opens streams and starts the reader. Checked failures
     * are rethrown unchanged through sneakyThrow.
     */
    public final void start() {
        try {
            if (this.closed) {
                return;
            }
            // Initial size of 80 columns by 24 rows, overwriting the constructor values until
            // resize changes them.
            columns = 80;
            rows = 24;
            ShizukuPtySession shizuku = this.shizuku;
            if (shizuku != null) {
                // Daemon reader named after the session id, so it does not keep the process alive.
                Thread thread = new Thread(new SessionRunnable(shizuku, this, (byte) 22), Strings.concat("local-pty-read-", sessionId));
                thread.setDaemon(true);
                thread.start();
                readThread = thread;
                return;
            }
            int[] result;
            try {
                // forkpty runs on the shared single-thread executor
                result = (int[]) executor.submit(new SessionCallable(this, (byte) 2)).get();
            } catch (ExecutionException e) {
                // Rethrows the task's own failure instead of the ExecutionException wrapper.
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
            // result[0] is the master fd, and result[1] is the child pid on success or errno on
            // failure; e.g. {-1, 2} ends in "forkpty failed: errno=2".
            int masterFd = result[0];
            if (masterFd >= 0) {
                fd = masterFd;
                int childPid = this.pid = result[1];
                String command = this.command;
                Log.d("LocalSession", Strings.startBuilder("Started local process: pid=", childPid, " fd=", " cmd=", masterFd).append(command).toString());
                // adoptFd takes ownership of the raw fd, so closing the descriptor in close
                // releases it.
                ParcelFileDescriptor descriptor = ParcelFileDescriptor.adoptFd(fd);
                this.descriptor = descriptor;
                // Input and output wrap the same descriptor.
                input = new FileInputStream(descriptor.getFileDescriptor());
                output = new FileOutputStream(descriptor.getFileDescriptor());
                Thread thread = new Thread(new SessionRunnable(this, (byte) 2), Strings.concat("local-pty-read-", sessionId));
                thread.setDaemon(true);
                thread.start();
                readThread = thread;
                return;
            }
            StateChecks.throwIllegalStateMessage(Strings.concatInt("forkpty failed: errno=", result[1]));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Takes rows then columns but passes columns first to both backends; ignored after close.
     */
    public final void resize(int rows, int columns) {
        if (!closed) {
            this.columns = columns;
            this.rows = rows;
            if (this.shizuku != null) {
                if (resizePending) {
                    ShizukuPtySession shizuku = this.shizuku;
                    IShizukuPtyService service = (IShizukuPtyService) shizuku.service;
                    if (service == null) {
                        service = ((ShizukuServiceHolder) shizuku.connection).service;
                        // With no service reachable the resize is dropped; errors from the service
                        // are swallowed too.
                        if (service == null) {
                            return;
                        }
                    }
                    try {
                        service.resizeSession((String) shizuku.sessionId, columns, rows);
                        return;
                    } catch (Throwable e) {
                        return;
                    }
                }
            } else {
                int fd = this.fd;
                // Before start or after close fd is -1, so the local resize is skipped.
                if (fd >= 0) {
                    PtyBridge.INSTANCE.nativeSetSize(fd, columns, rows);
                    return;
                }
            }
        }
    }

    /**
     * The erased generic cast lets a checked Throwable pass without a throws clause; this method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
