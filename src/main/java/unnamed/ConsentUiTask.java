package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Partial: state 15 only (the settings screen's logcat capture entry: starts or stops the capture
 * and tells which). The first commit's full class, with its other states, waits in src/unbuilt;
 * its states join this one when they come in.
 */
public final class ConsentUiTask implements ValueProducer {
    public final byte state;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ConsentUiTask(Context first, String second, String third, String fourth, MutableState fifth) {
        state = 15;
        ShizukuShell shell = ShizukuShell.INSTANCE;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object produce() {
        switch (state) {
            default:
                boolean started = true;
                ShizukuShell shell = ShizukuShell.INSTANCE;
                Context context3 = (Context) this.first;
                String stopMsg = (String) this.second;
                String startMsg = (String) this.third;
                String failMsg = (String) this.fourth;
                MutableState logcatCapturing$delegate = (MutableState) this.fifth;
                // Toggles capture: when on, stop it; when off, start it.
                if (((Boolean) logcatCapturing$delegate.getValue()).booleanValue()) {
                    Process process = ShizukuShell.logcatProcess;
                    if (process != null) {
                        try {
                            // Failures while destroying are ignored so the handle is still cleared
                            // and the stop toast still shows.
                            process.destroy();
                        } catch (Exception e) {
                        }
                        ShizukuShell.logcatProcess = null;
                        Log.d("WaylandSocket", "Logcat capture stopped");
                    }
                    logcatCapturing$delegate.setValue(false);
                    Toast.makeText(context3, stopMsg, 0).show();
                } else {
                    // If a process already exists, started stays true and no second capture is
                    // launched.
                    if (ShizukuShell.logcatProcess == null) {
                        try {
                            // Through Shizuku the whole device log is captured; otherwise only
                            // this process's pid.
                            if (ShizukuShell.isShizukuAvailable() && ShizukuShell.hasShizukuPermission()) {
                                // Waiting for the clear to finish keeps earlier lines out of the
                                // capture file.
                                ShizukuShell.runShellCommand("logcat -c").waitFor();
                                ShizukuShell.logcatProcess = ShizukuShell.runShellCommand("logcat -v threadtime > /sdcard/Download/haven-logcat.txt");
                            } else {
                                int pid = android.os.Process.myPid();
                                Runtime.getRuntime().exec("logcat -c").waitFor();
                                // Runtime.exec does not run a shell, so the redirect to the file
                                // needs sh -c.
                                ShizukuShell.logcatProcess = Runtime.getRuntime().exec(new String[]{"sh", "-c", "logcat -v threadtime --pid=" + pid + " > /sdcard/Download/haven-logcat.txt"});
                            }
                            Log.d("WaylandSocket", "Logcat capture started");
                        } catch (Exception e2) {
                            Log.e("WaylandSocket", "Failed to start logcat capture", e2);
                            // Any start failure makes the state false and leads to the failure
                            // toast.
                            started = false;
                        }
                    }
                    logcatCapturing$delegate.setValue(started);
                    // The toast choice reads the state back rather than the local flag.
                    if (((Boolean) logcatCapturing$delegate.getValue()).booleanValue()) {
                        Toast.makeText(context3, startMsg, 0).show();
                    } else {
                        Toast.makeText(context3, failMsg, 0).show();
                    }
                }
                return UnitHolder.INSTANCE;
        }
    }
}
