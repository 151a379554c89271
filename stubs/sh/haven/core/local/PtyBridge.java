package sh.haven.core.local;

import com.pty4j.PtyProcess;
import com.pty4j.PtyProcessBuilder;
import com.pty4j.WinSize;
import com.pty4j.unix.UnixPtyProcess;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's JNI PTY bridge (libpty_bridge.so, not served). It hands the work on to
 * pty4j (org.jetbrains.pty4j:pty4j), whose native libpty forks the child on a new
 * pseudo-terminal for Linux x86-64 and Arm. The master fd number and the child pid are handed
 * back as the JNI bridge does; the pty4j process is kept per fd and per pid so that the fd stays
 * open and the size and exit status can be reached.
 */
public final class PtyBridge {
    public static final PtyBridge INSTANCE = new PtyBridge();

    private final Map<Integer, UnixPtyProcess> byFd = new ConcurrentHashMap<>();
    private final Map<Integer, UnixPtyProcess> byPid = new ConcurrentHashMap<>();

    private PtyBridge() {
    }

    /** pty4j loads its own native library from its jar; nativeLibraryDir is not needed. */
    public void ensureLoaded(String nativeLibraryDir) {
        try {
            Class.forName("com.pty4j.unix.PtyHelpers");
        } catch (ClassNotFoundException e) {
            throw new UnsatisfiedLinkError("pty4j is not on the class path: " + e.getMessage());
        }
    }

    /**
     * Starts command with argv [command, args...] and env ("NAME=value" entries) on a new PTY of
     * rows x cols, in workingDir when given. Returns {masterFd, pid}, or {-1, errno} on failure
     * (errno 2, ENOENT, when the program cannot be started).
     */
    /** The Shizuku user service's form (its last argument false): no working directory. */
    public int[] nativeForkPty(String command, String[] args, String[] env, int rows, int cols, boolean unused) {
        return nativeForkPty(command, args, env, rows, cols, (String) null);
    }

    public int[] nativeForkPty(String command, String[] args, String[] env, int rows, int cols, String workingDir) {
        String[] argv = new String[args.length + 1];
        argv[0] = command;
        System.arraycopy(args, 0, argv, 1, args.length);
        Map<String, String> environment = new LinkedHashMap<>();
        for (String entry : env) {
            int eq = entry.indexOf('=');
            if (eq > 0) {
                environment.put(entry.substring(0, eq), entry.substring(eq + 1));
            }
        }
        PtyProcessBuilder builder = new PtyProcessBuilder(argv)
                .setEnvironment(environment)
                .setInitialRows(rows)
                .setInitialColumns(cols)
                .setConsole(false);
        if (workingDir != null && !workingDir.isEmpty()) {
            builder.setDirectory(workingDir);
        }
        PtyProcess process;
        try {
            process = builder.start();
        } catch (Exception e) {
            return new int[]{-1, 2};
        }
        UnixPtyProcess unixProcess = (UnixPtyProcess) process;
        int fd = unixProcess.getPty().getMasterFD();
        int pid = (int) unixProcess.pid();
        byFd.put(fd, unixProcess);
        byPid.put(pid, unixProcess);
        return new int[]{fd, pid};
    }

    /**
     * Sets the window size of the PTY whose master is fd to rows x cols, in nativeForkPty's order (as
     * ShizukuPtyUserService passes them). Returns 0, or -1 for an unknown fd.
     */
    public int nativeSetSize(int fd, int rows, int cols) {
        UnixPtyProcess process = byFd.get(fd);
        if (process == null) {
            return -1;
        }
        try {
            process.setWinSize(new WinSize(cols, rows));
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Waits for the child pid to exit and returns its exit status; -1 for an unknown pid. */
    public int nativeWaitPid(int pid) throws InterruptedException {
        UnixPtyProcess process = byPid.get(pid);
        if (process == null) {
            return -1;
        }
        int status = process.waitFor();
        byPid.remove(pid);
        return status;
    }
}
