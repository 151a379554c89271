/*
 * Runs in the Shizuku user-service process and manages child processes in one shared map keyed by
 * caller-chosen session ids. openPtySession forks through PtyBridge and adds a ProcessConnection.
 * It wraps the master fd and creates a socket pair, then two daemon threads copy bytes between the
 * master and one socket end. The other socket end goes back to the caller. startPipeSession starts
 * a ProcessBuilder process as a ProcessSession with three pipes. Pump threads copy between the
 * process streams and the pipes, and the caller takes each client end once through takeSessionFd.
 * waitExit, closeSession, resizeSession and destroy all act on the map, and starting a session
 * under a used id closes the old one.
 */
package sh.haven.core.local;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import unnamed.Action0;
import unnamed.ArrayUtils;
import unnamed.CloseUtils;
import unnamed.CollectionUtils;
import unnamed.DispatchTask2;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.MathUtils;
import unnamed.TaskRunner2;
import unnamed.ProcessConnection;
import unnamed.ProcessSession;
import unnamed.PtySession;
import unnamed.PtyTask;
import unnamed.ShizukuPtyCompanion;
import unnamed.StringUtils;
import kotlin.Unit;

public final class ShizukuPtyUserService extends IShizukuPtyService.Stub {

    /**
     * Holds both PTY and pipe sessions. The concurrent map lets binder calls and worker threads
     * add and remove entries without extra locking.
     */
    private final ConcurrentHashMap<String, PtySession> sessions = new ConcurrentHashMap<>();
    /**
     * Passed to PtyBridge.ensureLoaded before each fork. It is null when the context has no
     * ApplicationInfo or when the no-argument constructor is used.
     */
    private volatile String nativeLibraryDir;
    /**
     * Values of the streamIndex argument that takeSessionFd accepts, matching its switch cases 0,
     * 1 and 2.
     */
    public static final int STREAM_STDIN = 0;
    public static final int STREAM_STDOUT = 1;
    public static final int STREAM_STDERR = 2;
    public static final ShizukuPtyCompanion Companion = new ShizukuPtyCompanion();

    public ShizukuPtyUserService(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        this.nativeLibraryDir = applicationInfo != null ? applicationInfo.nativeLibraryDir : null;
    }

    @Override
    public int resizeSession(String sessionId, int rows, int cols) {
        Object ptySession;
        PtySession session = this.sessions.get(sessionId);
        // Only PTY sessions can be resized. A pipe session, an unknown id or a closed session all
        // give -1.
        if (session instanceof ProcessConnection) {
            ptySession = (ProcessConnection) session;
        } else {
            ptySession = null;
        }
        ProcessConnection processConnection = (ProcessConnection) ptySession;
        if (processConnection == null || processConnection.closed) {
            return -1;
        }
        // serviceId is used as the master fd here, and a negative value means there is no terminal
        // to resize.
        int masterFd = processConnection.serviceId;
        if (masterFd < 0) {
            return -1;
        }
        try {
            PtyBridge ptyBridge = PtyBridge.INSTANCE;
            // Both sizes are forced into 1..500 before the native call. For example, rows 0
            // becomes 1 and cols 900 becomes 500.
            int iClamp = MathUtils.clamp(rows, 1, 500);
            int iClamp2 = MathUtils.clamp(cols, 1, 500);
            return ptyBridge.nativeSetSize(masterFd, iClamp, iClamp2);
        } catch (Throwable unused) {
            return -1;
        }
    }

    @Override
    public int waitExit(String sessionId) {
        PtySession ptySession = this.sessions.get(sessionId);
        int exitCode = -1;
        if (ptySession == null) {
            return -1;
        }
        try {
            // Waits at most 10 seconds. On timeout, interruption or failure, exitCode stays -1,
            // but the session is still removed and closed below.
            Object obj = ptySession.getExitFuture().get(10, TimeUnit.SECONDS);
            exitCode = ((Number) obj).intValue();
        } catch (Throwable unused) {
        }
        // The two-argument remove deletes the entry only if it still maps to this session, so a
        // session started under the same id in the meantime is kept.
        this.sessions.remove(sessionId, ptySession);
        ptySession.close();
        return exitCode;
    }

    @Override
    public void destroy() {
        Collection<PtySession> collectionValues = this.sessions.values();
        // The sessions are copied to a list before the map is cleared, so closing works on a fixed
        // snapshot. Errors from individual closes are ignored so that every session gets a close
        // attempt.
        List listToList = CollectionUtils.toList(collectionValues);
        this.sessions.clear();
        for (PtySession ptySession : (List<PtySession>) listToList) {
            try {
                ptySession.close();
            } catch (Throwable unused) {
            }
        }
        // Ends the whole service process. The throw after it only runs if exit returns, which it
        // does not.
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    @Override
    public void closeSession(String sessionId) {
        // An unknown id is a no-op.
        PtySession ptySessionRemove = this.sessions.remove(sessionId);
        if (ptySessionRemove != null) {
            ptySessionRemove.close();
        }
    }

    // Entry points invoked by the worker tasks and callbacks created for each session.
    public static void runPipeWait(Process process, ShizukuPtyUserService service, ProcessSession session,
            CompletableFuture stdoutDone, CompletableFuture stderrDone) {
        waitForPipeProcess$lambda$4(process, service, session, stdoutDone, stderrDone);
    }

    public static Unit completeOutputFuture(CompletableFuture completableFuture) {
        return completeWithUnit(completableFuture);
    }

    public static Unit unitAction() {
        return unitResult();
    }

    public static void runPtyOutput(ParcelFileDescriptor masterDup, ParcelFileDescriptor ioDup,
            ProcessConnection session, int pid, ShizukuPtyUserService service) {
        pumpPtyOutput(masterDup, ioDup, session, pid, service);
    }

    public static void runPump(InputStream inputStream, Action0 action0, OutputStream outputStream) {
        pumpStreamAndClose$lambda$1(inputStream, action0, outputStream);
    }

    public static void runPtyInput(ParcelFileDescriptor ioDup, ParcelFileDescriptor masterDup,
            ProcessConnection session, int pid, ShizukuPtyUserService service) {
        monitorPtySession(ioDup, masterDup, session, service, pid);
    }

    public static Unit completeErrorFuture(CompletableFuture completableFuture) {
        return completeWithUnitFuture(completableFuture);
    }

    @Override
    public ParcelFileDescriptor openPtySession(String sessionId, String command, String[] args, String[] env, int rows, int cols) {
        PtyBridge ptyBridge;
        try {
            ptyBridge = PtyBridge.INSTANCE;
            // Load failure returns null to the caller instead of throwing.
            ptyBridge.ensureLoaded(this.nativeLibraryDir);
        } catch (Throwable e) {
            Logger.logError("Failed to load libpty_bridge.so in Shizuku service: " + e.getMessage());
            return null;
        }
        int iClamp = MathUtils.clamp(rows, 1, 500);
        int iClamp2 = MathUtils.clamp(cols, 1, 500);
        // The result holds the master fd at index 0 and the pid at index 1. When the fd is
        // negative, index 1 carries the errno, as the log line shows.
        int[] iArrNativeForkPty = ptyBridge.nativeForkPty(command, args, env, iClamp, iClamp2, false);
        int masterFd = iArrNativeForkPty[0];
        int pid = iArrNativeForkPty[1];
        if (masterFd < 0) {
            Logger.logError("Shizuku forkpty failed (errno=" + pid + ")");
            return null;
        }
        // adoptFd takes ownership of the raw master fd, so closing this descriptor closes the
        // master.
        ParcelFileDescriptor parcelFileDescriptorAdoptFd = ParcelFileDescriptor.adoptFd(masterFd);
        ParcelFileDescriptor[] parcelFileDescriptorArrCreateSocketPair;
        try {
            parcelFileDescriptorArrCreateSocketPair = ParcelFileDescriptor.createSocketPair();
        } catch (Throwable e) {
            // If the socket pair cannot be made, the master is closed and the forked child is
            // killed so neither is left behind. Then null is returned.
            try {
                parcelFileDescriptorAdoptFd.close();
            } catch (Throwable unused) {
            }
            try {
                android.os.Process.killProcess(pid);
            } catch (Throwable unused2) {
            }
            Logger.logError("Shizuku socketpair failed: " + e.getMessage());
            return null;
        }
        // End 0 stays in the service for the copy threads; end 1 is returned to the caller, who
        // reads terminal output from it and writes input to it.
        ParcelFileDescriptor parcelFileDescriptor = parcelFileDescriptorArrCreateSocketPair[0];
        ParcelFileDescriptor parcelFileDescriptor2 = parcelFileDescriptorArrCreateSocketPair[1];
        ProcessConnection processConnection = new ProcessConnection(pid, masterFd, (ParcelFileDescriptor) Objects.requireNonNull(parcelFileDescriptorAdoptFd), (ParcelFileDescriptor) Objects.requireNonNull(parcelFileDescriptor));
        // put replaces any earlier session under this id, and that session is closed so its child
        // and descriptors are released.
        PtySession ptySession = this.sessions.put(sessionId, processConnection);
        if (ptySession != null) {
            ptySession.close();
        }
        // The output thread copies master to socket, and the input thread below copies socket to
        // master. Both are daemon threads so they do not keep the process alive.
        Thread thread = new Thread(new PtyTask(parcelFileDescriptorAdoptFd, parcelFileDescriptor, processConnection, pid, this), "shizuku-pty-out-".concat(sessionId));
        thread.setDaemon(true);
        thread.start();
        Thread thread2 = new Thread(new PtyTask(parcelFileDescriptor, parcelFileDescriptorAdoptFd, processConnection, this, pid), "shizuku-pty-in-".concat(sessionId));
        thread2.setDaemon(true);
        thread2.start();
        return parcelFileDescriptor2;
    }

    @Override
    public void startPipeSession(String sessionId, String command, String[] args, String[] env) {
        try {
            // With no args, argv is just the command. Otherwise argv is args alone and command is
            // not added, so args must start with the program itself, for example args
            // {"sh","-c","ls"}.
            List listListOf = args.length == 0 ? ListUtils.singletonList(command) : ArrayUtils.toList(args);
            ProcessBuilder processBuilderCommand = new ProcessBuilder((List<String>) listListOf);
            // The working directory is set only if /data/local/tmp exists as a directory;
            // otherwise the service's own directory is inherited.
            File file = new File("/data/local/tmp");
            if (file.isDirectory()) {
                processBuilderCommand.directory(file);
            }
            Map<String, String> mapEnvironment = processBuilderCommand.environment();
            // The inherited environment is dropped, so the child sees only the entries passed in
            // env.
            mapEnvironment.clear();
            for (String str : env) {
                int iIndexOf$default = StringUtils.indexOf$default('=', 0, 6, str);
                // Only entries with a '=' after at least one character are used. For "A=b=c" the
                // key is "A" and the value "b=c"; "=x" and "FOO" are skipped.
                if (iIndexOf$default > 0) {
                    String strSubstring = str.substring(0, iIndexOf$default);
                    String strSubstring2 = str.substring(iIndexOf$default + 1);
                    mapEnvironment.put(strSubstring, strSubstring2);
                }
            }
            Process objStart;
            try {
                // If the start fails, nothing is stored, so a later takeSessionFd for this id logs
                // an unknown session.
                objStart = processBuilderCommand.start();
            } catch (Throwable e) {
                Logger.logError("Shizuku process start failed: " + e.getMessage());
                return;
            }
            // createPipe returns the read end first. The first pipe carries caller input to the
            // process's stdin. The second carries stdout and the third stderr, and their read ends
            // go to the caller.
            ParcelFileDescriptor[] parcelFileDescriptorArrCreatePipe = ParcelFileDescriptor.createPipe();
            ParcelFileDescriptor parcelFileDescriptor = parcelFileDescriptorArrCreatePipe[0];
            ParcelFileDescriptor parcelFileDescriptor2 = parcelFileDescriptorArrCreatePipe[1];
            ParcelFileDescriptor[] parcelFileDescriptorArrCreatePipe2 = ParcelFileDescriptor.createPipe();
            ParcelFileDescriptor parcelFileDescriptor3 = parcelFileDescriptorArrCreatePipe2[0];
            ParcelFileDescriptor parcelFileDescriptor4 = parcelFileDescriptorArrCreatePipe2[1];
            ParcelFileDescriptor[] parcelFileDescriptorArrCreatePipe3 = ParcelFileDescriptor.createPipe();
            ParcelFileDescriptor parcelFileDescriptor5 = parcelFileDescriptorArrCreatePipe3[0];
            ParcelFileDescriptor parcelFileDescriptor6 = parcelFileDescriptorArrCreatePipe3[1];
            // The session keeps the caller-side ends (stdin write, stdout read, stderr read) until
            // takeSessionFd hands each one out.
            ProcessSession processSession = new ProcessSession(Objects.requireNonNull(objStart), parcelFileDescriptor2, parcelFileDescriptor3, parcelFileDescriptor5);
            PtySession ptySession = this.sessions.get(sessionId);
            if (ptySession != null) {
                ptySession.close();
            }
            this.sessions.put(sessionId, processSession);
            // These futures complete when the stdout and stderr pumps finish, so the waiter can
            // let output drain before it reports the exit code.
            CompletableFuture completableFuture = new CompletableFuture();
            CompletableFuture completableFuture2 = new CompletableFuture();
            // The stdin pump's callback only returns Unit, because no one waits for stdin to end.
            pumpClose("shizuku-pipe-in-".concat(sessionId), new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor), objStart.getOutputStream(), new Action0() {
                @Override
                public final void produce() {
                    ShizukuPtyUserService.unitAction();
                }
            });
            pumpClose("shizuku-pipe-out-".concat(sessionId), objStart.getInputStream(), new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor4), new Action0() {
                @Override
                public final void produce() {
                    ShizukuPtyUserService.completeOutputFuture(completableFuture);
                }
            });
            pumpClose("shizuku-pipe-err-".concat(sessionId), objStart.getErrorStream(), new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor6), new Action0() {
                @Override
                public final void produce() {
                    ShizukuPtyUserService.completeErrorFuture(completableFuture2);
                }
            });
            // The waiter thread receives the process, this service, the session and both output
            // futures.
            Thread thread = new Thread(new TaskRunner2(objStart, this, processSession, completableFuture, completableFuture2, (byte) 3), "shizuku-pipe-wait-".concat(sessionId));
            thread.setDaemon(true);
            thread.start();
        } catch (Throwable e) {
            // Any failure after process start, such as a pipe that cannot be created, is rethrown
            // unchanged even if it is a checked exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public ParcelFileDescriptor takeSessionFd(String sessionId, int streamIndex) {
        Object processSession;
        ParcelFileDescriptor parcelFileDescriptor;
        PtySession ptySession = this.sessions.get(sessionId);
        if (ptySession instanceof ProcessSession) {
            processSession = (ProcessSession) ptySession;
        } else {
            processSession = null;
        }
        ProcessSession processSession2 = (ProcessSession) processSession;
        // PTY sessions are not ProcessSessions, so their ids also land here.
        if (processSession2 == null) {
            Logger.logError("Unknown pipe session: ".concat(sessionId));
            return null;
        }
        switch (streamIndex) {
            case 0:
                parcelFileDescriptor = processSession2.inputFd;
                // Each slot is cleared as it is handed out, so each stream can be taken only once
                // and ownership passes to the caller. A second request logs "already taken" and
                // returns null.
                processSession2.inputFd = null;
                break;
            case 1:
                parcelFileDescriptor = processSession2.outputFd;
                processSession2.outputFd = null;
                break;
            case 2:
                parcelFileDescriptor = processSession2.errorFd;
                processSession2.errorFd = null;
                break;
            default:
                Logger.logWarning("Invalid stream index: " + streamIndex);
                return null;
        }
        if (parcelFileDescriptor != null) {
            return parcelFileDescriptor;
        }
        Logger.logError("Stream " + streamIndex + " already taken for " + sessionId);
        return null;
    }

    private final void pumpClose(final String name, final InputStream input, final OutputStream output, final Action0 onFinish) {
        // Each copy runs on its own named daemon thread, so the binder call returns right away.
        Thread thread = new Thread(new DispatchTask2(input, onFinish, output, (byte) 11), name);
        thread.setDaemon(true);
        thread.start();
    }

    // Copies input to output, closes both streams, swallows any error and always runs the callback.
    private static final void pumpStreamAndClose$lambda$1(InputStream inputStream, Action0 action0, OutputStream outputStream) {
        byte[] buffer = new byte[8192];
        try {
            try {
                try {
                    while (true) {
                        int read = inputStream.read(buffer);
                        // A negative count ends the copy. A zero-length read writes nothing and
                        // loops again.
                        if (read < 0) {
                            break;
                        } else if (read > 0) {
                            outputStream.write(buffer, 0, read);
                            // Flushing after every chunk pushes interactive output on at once
                            // instead of holding it in a buffer.
                            outputStream.flush();
                        }
                    }
                } catch (Throwable t) {
                    // On a copy error the output is closed with that error attached and then
                    // rethrown, so the outer block still closes the input.
                    CloseUtils.closeWith(outputStream, t);
                    throw t;
                }
                CloseUtils.closeWith(outputStream, null);
            } catch (Throwable t) {
                CloseUtils.closeWith(inputStream, t);
                throw t;
            }
            CloseUtils.closeWith(inputStream, null);
        } catch (Throwable unused) {
        }
        action0.produce();
    }

    private static final Unit unitResult() {
        return Unit.INSTANCE;
    }

    /**
     * Completes the stdout future; completeWithUnitFuture below does the same for stderr.
     */
    private static final Unit completeWithUnit(CompletableFuture completableFuture) {
        Unit unit = Unit.INSTANCE;
        completableFuture.complete(unit);
        return unit;
    }

    private static final Unit completeWithUnitFuture(CompletableFuture completableFuture) {
        Unit unit = Unit.INSTANCE;
        completableFuture.complete(unit);
        return unit;
    }

    private static final void waitForPipeProcess$lambda$4(Process process, ShizukuPtyUserService service, ProcessSession result, CompletableFuture stdoutDone, CompletableFuture stderrDone) {
        int exitValue = -1;
        try {
            // exitValue stays -1 if waiting fails or is interrupted.
            exitValue = process.waitFor();
        } catch (Throwable unused) {
        }
        try {
            // Waits up to 2 seconds for each output pump, at most about 4 seconds in all, so
            // output is usually flushed before the exit code is published. Timeouts are ignored.
            stdoutDone.get(2L, TimeUnit.SECONDS);
        } catch (Throwable unused2) {
        }
        try {
            stderrDone.get(2L, TimeUnit.SECONDS);
        } catch (Throwable unused3) {
        }
        // Completing this future is what lets waitExit return the code.
        result.exitFuture.complete(Integer.valueOf(exitValue));
    }

    private static final void pumpPtyOutput(ParcelFileDescriptor masterDup, ParcelFileDescriptor ioDup, ProcessConnection session, int pid, ShizukuPtyUserService service) {
        byte[] buffer = new byte[8192];
        FileInputStream fileInputStream = new FileInputStream(masterDup.getFileDescriptor());
        FileOutputStream fileOutputStream = new FileOutputStream(ioDup.getFileDescriptor());
        try {
            // closed is checked only between reads, so a blocked read ends on EOF or an error
            // rather than on close.
            while (!session.closed) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                } else {
                    fileOutputStream.write(buffer, 0, read);
                    fileOutputStream.flush();
                }
            }
        } catch (Throwable unused) {
        }
        int exitCode = -1;
        try {
            // Reaps the child after the master stops giving data. A native failure leaves the exit
            // code at -1.
            exitCode = PtyBridge.INSTANCE.nativeWaitPid(pid);
        } catch (Throwable unused2) {
        }
        // The exit code is recorded before the descriptors are closed, so the input thread sees a
        // done future and does not kill the process.
        session.exitFuture.complete(Integer.valueOf(exitCode));
        try {
            // Closing the service's socket end gives the caller's end an end of file.
            ioDup.close();
        } catch (Throwable unused3) {
        }
        try {
            masterDup.close();
        } catch (Throwable unused4) {
        }
    }

    private static final void monitorPtySession(ParcelFileDescriptor ioDup, ParcelFileDescriptor masterDup, ProcessConnection session, ShizukuPtyUserService service, int pid) {
        byte[] buffer = new byte[8192];
        FileInputStream fileInputStream = new FileInputStream(ioDup.getFileDescriptor());
        FileOutputStream fileOutputStream = new FileOutputStream(masterDup.getFileDescriptor());
        try {
            // Copies what the caller writes on its socket end into the master, which feeds it to
            // the child as terminal input.
            while (!session.closed) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                } else {
                    fileOutputStream.write(buffer, 0, read);
                    fileOutputStream.flush();
                }
            }
        } catch (Throwable unused) {
        }
        // Reaching here before an exit code is recorded means the caller's side closed or failed
        // while the child still runs, so the child is killed.
        if (!session.exitFuture.isDone()) {
            try {
                android.os.Process.killProcess(pid);
            } catch (Throwable unused2) {
            }
        }
        try {
            masterDup.close();
        } catch (Throwable unused3) {
        }
    }

    /**
     * Leaves nativeLibraryDir null, so the library is loaded without a directory.
     */
    public ShizukuPtyUserService() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
