package unnamed;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import rikka.shizuku.Shizuku;

/**
 * Stand-in for the app's shell over the Shizuku service (a privileged shell service on the device):
 * availability and permission are asked of the served Shizuku API (false while no Shizuku service
 * has sent its binder); a command handed to it runs under sh as the app. Holds the members the built settings section, HavenApp's start and FileInstallTask use; the first
 * commit's other callers (start, the permission callbacks) wait. HavenApp's start registers the
 * first commit's Shizuku listeners (ShizukuListener), which keep available, the warm-up flags and
 * the pending permission callbacks.
 */
public final class ShizukuShell {
    public static final ShizukuShell INSTANCE = new ShizukuShell();

    /** The Shizuku service's binder; null while no service is bound. */
    public static Object binder;

    /** The running logcat capture, if one was started. */
    public static Process logcatProcess;

    /** Set while the Shizuku service's binder is there (or after a granted permission). */
    public static volatile boolean available;

    /** Set once the first binder or grant has started the shell's warm-up. */
    public static volatile boolean warmupStarted;

    /** Cleared when the warm-up found Shizuku unavailable or failed. */
    public static volatile boolean warmedUp;

    /** Callbacks waiting for the next permission result, each handed whether it was granted. */
    public static final CopyOnWriteArrayList<Function1> permissionCallbacks = new CopyOnWriteArrayList<>();

    private static boolean listening;

    private ShizukuShell() {
    }

    /**
     * HavenApp's start: follows the Shizuku service through the Shizuku API's binder-received
     * (sticky), binder-dead and permission-result listeners. The listeners are registered once.
     */
    public static synchronized void init() {
        binder = null;
        if (listening) {
            return;
        }
        listening = true;
        Shizuku.addBinderReceivedListenerSticky(listener(Shizuku.OnBinderReceivedListener.class, (byte) 0));
        Shizuku.addBinderDeadListener(listener(Shizuku.OnBinderDeadListener.class, (byte) 1));
        Shizuku.addRequestPermissionResultListener(listener(Shizuku.OnRequestPermissionResultListener.class, (byte) 2));
    }

    private static <T> T listener(Class<T> type, byte kind) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new ShizukuListener(kind)));
    }

    public static boolean isAvailable() {
        return available;
    }

    public static boolean isShizukuAvailable() {
        return Shizuku.pingBinder();
    }

    public static boolean hasShizukuPermission() {
        return Shizuku.pingBinder() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED;
    }

    /** The Shizuku service is there (its binder answers); ToolCallHandler's install asks this. */
    public static boolean isInstalled() {
        return isShizukuAvailable();
    }

    /** The app holds Shizuku's permission. */
    public static boolean hasPermission() {
        return hasShizukuPermission();
    }

    /** Asks the Shizuku service for its permission (the settings screen's Shizuku row); its answer reaches the permission listener. */
    public static void requestPermission() {
        Shizuku.requestPermission(0);
    }

    public static Process runShellCommand(String command) throws IOException {
        return Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
    }

    /** FileInstallTask's package install: the command runs as runShellCommand runs it. */
    public static Process exec(String command) throws IOException {
        return runShellCommand(command);
    }
}
