package unnamed;

import android.view.View;
import android.view.Window;
import androidx.compose.runtime.MutableState;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.coroutines.Continuation;

/**
 * Kind 0: RemoteDesktopScreen's effect keyed on its immersive flag: it hides the system bars while
 * the flag is on (a swipe shows them for a moment), shows them again when it is off, and hands the
 * flag to onImmersiveChange.
 */
public final class ImmersiveModeEffect implements Function2 {
    public final ResultCallback3 onImmersiveChange;
    public final Window window;
    public final View view;
    public final MutableState immersive;
    public final byte kind;

    public ImmersiveModeEffect(ResultCallback3 onImmersiveChange, Window window, View view, MutableState immersive,
            Continuation completion, byte kind) {
        this.onImmersiveChange = onImmersiveChange;
        this.window = window;
        this.view = view;
        this.immersive = immersive;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        boolean on = (Boolean) immersive.getValue();
        if (window != null) {
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, view);
            if (on) {
                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsetsCompat.Type.systemBars());
            } else {
                controller.show(WindowInsetsCompat.Type.systemBars());
            }
        }
        onImmersiveChange.invoke(on);
        return UnitHolder.INSTANCE;
    }
}
