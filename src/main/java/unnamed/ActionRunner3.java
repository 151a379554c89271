/*
 * Runs one of three UI side effects, chosen by the variant byte, and writes into a shared
 * MutableState whose held type depends on the branch. Variant 0 deletes a crash log and sets the
 * state to true. Variant 1 launches a native benchmark library and stores its integer result. Any
 * other variant reads a View from the state and brings up the soft keyboard for it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

import sh.haven.core.wayland.WaylandBridge;

public final class ActionRunner3 implements ValueProducer {
    public final Context $context;
    public final MutableState $pointerHoverIcon;
    public final byte variant;

    /**
     * This two-argument form fixes the variant at 2, so produce always takes the default keyboard
     * branch.
     */
    public ActionRunner3(MutableState pointerHoverIcon, Context context) {
        variant = 2;
        $pointerHoverIcon = pointerHoverIcon;
        $context = context;
    }

    public ActionRunner3(Context context, MutableState pointerHoverIcon, byte variant) {
        this.variant = variant;
        $context = context;
        $pointerHoverIcon = pointerHoverIcon;
    }

    @Override
    public final Object produce() {
        switch (variant) {
            case 0:
                Context context = $context;
                MutableState mutableState = $pointerHoverIcon;
                // Throws NullPointerException up front when the context is null, before the file
                // path is built.
                context.getClass();
                try {
                    // Any failure while deleting is swallowed, including a missing file, so the
                    // state below is still set to true.
                    new File(context.getFilesDir(), "native_crashes.jsonl").delete();
                } catch (Throwable unused) {
                }
                mutableState.setValue(Boolean.TRUE);
                return UnitHolder.INSTANCE;
            case 1:
                File file = new File($context.getApplicationInfo().nativeLibraryDir, "libbenchmark_gles.so");
                // When the library file cannot be executed, the launch is skipped and the state
                // keeps its previous value.
                if (file.canExecute()) {
                    WaylandBridge waylandBridge = WaylandBridge.INSTANCE;
                    String absolutePath = file.getAbsolutePath();
                    absolutePath.getClass();
                    int launchResult = waylandBridge.nativeLaunchBenchmark(absolutePath);
                    $pointerHoverIcon.setValue(launchResult);
                }
                return UnitHolder.INSTANCE;
            default:
                View view = (View) $pointerHoverIcon.getValue();
                // Nothing happens while the state holds no View.
                if (view != null) {
                    Object systemService = $context.getSystemService("input_method");
                    systemService.getClass();
                    InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                    // Focus is requested and input restarted before the toggle, so the input
                    // method rebinds to this view before the keyboard is toggled.
                    view.requestFocus();
                    inputMethodManager.restartInput(view);
                    inputMethodManager.toggleSoftInput(0, 0);
                }
                return UnitHolder.INSTANCE;
        }
    }
}
