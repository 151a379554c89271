/*
 * Runs one of many zero-argument actions when produce is called, choosing it by the tag and
 * casting the stored target to the type that tag expects. The general constructor sets both values
 * directly, and the eight-argument one fixes tag 26 with the AtomicBoolean as target. Every
 * exception thrown inside produce, checked or not, leaves it unchanged through rethrow. Tags
 * marked as not built throw IllegalStateException, and isEnabled is only another entry to produce.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.hardware.usb.UsbManager;
import android.os.Build;

import androidx.biometric.BiometricManager;

import com.jcraft.jsch.Session;
import com.sun.jna.Memory;
import com.sun.jna.Native;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.talrelix.terminal.ComposeController;

import sh.haven.app.tasker.TaskerEditActivity;

/**
 * One class that runs many zero-argument actions, chosen by tag; each constructor fixes the tag
 * and the target. The tags whose bodies build are here (1, 3, 5, 8, 10, 11, 12, 13, 14, 16, 22, 23, 25, 26, 27, 28 and above); the
 * first commit's whole class, with its other tags and the constructor for tag 23, waits
 * in src/unbuilt. Tag 5 tells whether strong biometrics can authenticate on the
 * BiometricAuthenticator's context; tag 8 cancels the Tasker action editor; tag 22 dismisses a
 * pending prompt unanswered; tag 25 wraps the USB serial registry's UsbManager; tag 27 sets a
 * StateHolder2's state to Unit; tags from 28 up give the workspace launch bar's progress (its
 * StatusText), which the bar's progress indicator reads.
 */
public final class DispatchTask4 implements ValueProducer {
    /**
     * Selects the branch in produce; any value without its own case, negative values included,
     * falls to the default branch.
     */
    public final byte tag;
    public final Object target;

    public DispatchTask4(AtomicBoolean debugOverlay, int detailLevel, HashMap traceData, Memory[] submitData,
                         Memory[] submitUrbs, int submitNumUrbs, int numIso, FrameSendAction production) {
        this.tag = 26;
        this.target = debugOverlay;
    }

    public DispatchTask4(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Because T appears only in the throws clause, the call site infers an unchecked type, so a
     * checked Throwable is rethrown as is, neither declared nor wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrownException) throws T {
        throw (T) thrownException;
    }

    @Override
    public final Object produce() {
        try {
            byte tag = this.tag;
            // Serves as the positive answer of tag 5.
            boolean hasPendingClientCalls = true;
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            Object target = this.target;
            switch (tag) {
                case 1:
                    return ((Session) target).getHostKey();
                case 3:
                    ((Lifecycle4) target).destroy();
                    return unitHolder;
                case 5:
                    // True only when canAuthenticate(15) (BIOMETRIC_STRONG) returns 0.
                    return BiometricManager.from(((BiometricAuthenticator) target).context).canAuthenticate(15) != 0 ? false : hasPendingClientCalls;
                case 8:
                    TaskerEditActivity editActivity = (TaskerEditActivity) target;
                    int stable = TaskerEditActivity.stable;
                    // Result code 0 is Activity.RESULT_CANCELED, so the editor closes reporting no
                    // change.
                    editActivity.setResult(0);
                    editActivity.finish();
                    return unitHolder;
                case 10:
                    ComposeController composeController = (ComposeController) target;
                    // A null controller makes this tag a no-op that still returns Unit.
                    if (composeController != null) {
                        composeController.toggleComposeMode();
                    }
                    return unitHolder;
                case 11:
                    ((ReticulumSession) target).close();
                    return unitHolder;
                case 12:
                    ((ReadWriteHandle) target).callback.produce();
                    return unitHolder;
                case 13:
                    ((SessionControls) target).callback.produce();
                    return unitHolder;
                case 14:
                    return ((TerminalTab) target).value;
                case 16:
                    PendingIntent pendingIntent = ((RemoteAction) target).getActionIntent();
                    // From API 34 the send goes through PendingIntentCompat; older releases call
                    // PendingIntent.send directly.
                    if (Build.VERSION.SDK_INT >= 34) {
                        PendingIntentCompat.send(pendingIntent);
                    } else {
                        pendingIntent.send();
                    }
                    return unitHolder;
                case 22:
                    ((PendingAuth) target).result.complete(null);
                    return unitHolder;
                case 23:
                    ServerSocket serverSocket = (ServerSocket) target;
                    // Errors from closing the socket are swallowed, so this tag returns Unit once
                    // the cast succeeds.
                    try {
                        serverSocket.close();
                    } catch (Throwable unused) {
                    }
                    return unitHolder;
                case 25:
                    Object systemService = ((TerminalRegistry) target).context.getSystemService("usb");
                    // getClass throws NullPointerException when no USB service is returned, before
                    // the cast runs.
                    systemService.getClass();
                    return new UsbHandle((UsbManager) systemService);
                case 26:
                    AtomicBoolean debugOverlay = (AtomicBoolean) target;
                    Provider3 defaultCodec = UsbfsTransferHelper.defaultCodec;
                    Memory structPtr = new Memory(Native.POINTER_SIZE);
                    // Chooses which value goes to UsbfsTransferHelper.failWithValue: the first
                    // when the flag is set and the thread is not interrupted, otherwise the
                    // second.
                    if (debugOverlay.get() && !Thread.currentThread().isInterrupted()) {
                        structPtr.clear();
                        UsbfsTransferHelper.failWithValue(1074287884L);
                        // If failWithValue returns, throw null raises NullPointerException, so
                        // this tag never returns a value.
                        throw null;
                    }
                    structPtr.clear();
                    UsbfsTransferHelper.failWithValue(1074287885L);
                    throw null;
                case 27:
                    ((StateHolder2) target).state.setValue(unitHolder);
                    return unitHolder;
                case 0:
                case 2:
                case 4:
                case 6:
                case 7:
                case 9:
                case 15:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 24:
                    throw new IllegalStateException("DispatchTask4 tag " + tag + " is not in the build");
                default:
                    StatusText valueBox = (StatusText) target;
                    Float value = valueBox.progress;
                    // getClass acts as a null check: a StatusText with no progress throws
                    // NullPointerException instead of returning null.
                    value.getClass();
                    return value;
            }
        } catch (Throwable thrown) {
            rethrow(thrown);
            // Never reached, since rethrow always throws; the statement only closes the catch
            // block under the language's flow rules.
            throw null;
        }
    }

    /** produce under the name the sudo unlocker's caller uses. */
    public final Object isEnabled() {
        return produce();
    }
}
