package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/*
 * The insets watch the terminal toolbar's upward drag sets on the window's decor view before it asks
 * for the soft keyboard (RenderLambda3 kind 15). Its body is in no file of the first commit; this is
 * written from its one caller: it waits for the insets that show the keyboard, then stops watching and
 * runs its two callbacks in order (InsetListener kind 1, ReleaseListener kind 1).
 */

/** Watches [view]'s insets until the soft keyboard shows, then runs [onShown] and [onDone] once. */
fun observeInsets(view: View, onShown: () -> Any?, onDone: () -> Any?) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets ->
        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            ViewCompat.setOnApplyWindowInsetsListener(target, null)
            onShown()
            onDone()
        }
        ViewCompat.onApplyWindowInsets(target, insets)
    }
}
