package unnamed;

import android.content.pm.PackageManager;

import java.io.IOException;

import rikka.shizuku.Shizuku;

/**
 * Stand-in for the app's shell over the Shizuku service (a privileged shell service on the device):
 * availability and permission are asked of the served Shizuku API (false while no Shizuku service
 * has sent its binder); a command handed to it runs under sh as the app. Holds the members the built settings section, HavenApp's start and FileInstallTask use; the first
 * commit's other callers (start, the permission callbacks) wait.
 */
public final class ShizukuShell {
    public static final ShizukuShell INSTANCE = new ShizukuShell();

    /** The Shizuku service's binder; null while no service is bound. */
    public static Object binder;

    /** The running logcat capture, if one was started. */
    public static Process logcatProcess;

    private ShizukuShell() {
    }

    /**
     * HavenApp's start: follows the Shizuku service. No service runs here, so no binder arrives
     * and the shell stays unavailable.
     */
    public static void init() {
        binder = null;
    }

    public static boolean isShizukuAvailable() {
        return Shizuku.pingBinder();
    }

    public static boolean hasShizukuPermission() {
        return Shizuku.pingBinder() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED;
    }

    public static Process runShellCommand(String command) throws IOException {
        return Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
    }

    /** FileInstallTask's package install: the command runs as runShellCommand runs it. */
    public static Process exec(String command) throws IOException {
        return runShellCommand(command);
    }
}
