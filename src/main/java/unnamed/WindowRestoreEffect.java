package unnamed;

import android.view.View;
import android.view.Window;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Kind 0: RemoteDesktopScreen's disposable effect: when the screen leaves the composition the
 * system bars come back, and if it was immersive, onImmersiveChange hears that it no longer is.
 */
public final class WindowRestoreEffect implements ResultCallback3, DisposableEffectResult {
    public final Window window;
    public final View view;
    public final ResultCallback3 onImmersiveChange;
    public final MutableState immersive;
    public final byte kind;

    public WindowRestoreEffect(Window window, View view, ResultCallback3 onImmersiveChange, MutableState immersive,
            byte kind) {
        this.window = window;
        this.view = view;
        this.onImmersiveChange = onImmersiveChange;
        this.immersive = immersive;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        return this;
    }

    @Override
    public void dispose() {
        if (window != null) {
            WindowCompat.getInsetsController(window, view).show(WindowInsetsCompat.Type.systemBars());
        }
        if ((Boolean) immersive.getValue()) {
            onImmersiveChange.invoke(Boolean.FALSE);
        }
    }
}
