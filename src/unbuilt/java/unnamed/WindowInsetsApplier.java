/*
 * Forwards window insets from a view to an InsetsListener and returns the listener's result.
 * Before API 30 it also dispatches the raw insets to the held view first. It skips further work
 * when the insets equal the last ones seen, and otherwise requests a new insets pass.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final InsetsListener listener;
    public WindowInsetsCompat lastInsets;

    public WindowInsetsApplier(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, view);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsListener insetsListener = this.listener;
        if (sdkInt < 30) {
            View insetsView = this.view;
            WindowInsets windowInsets = insets;
            WindowInsetsHelper.dispatchApplyWindowInsets(windowInsets, insetsView);
            // lastInsets starts null, so the first call never takes this path; a repeat goes to
            // the listener without being stored and without a new request.
            if (insetsCompat.equals(this.lastInsets)) {
                WindowInsetsCompat t = insetsListener.onApplyWindowInsets(view, insetsCompat);
                return t.toWindowInsets();
            }
        }
        // Remembered so that an identical later delivery below API 30 is recognized as a repeat.
        this.lastInsets = insetsCompat;
        WindowInsetsCompat windowInsetsCompat = insetsListener.onApplyWindowInsets(view, insetsCompat);
        if (sdkInt >= 30) {
            return windowInsetsCompat.toWindowInsets();
        }
        WeakHashMap weakHashMap2 = ViewCompat.viewPropertyAnimatorMap;
        // Below API 30, a new insets pass is requested after each change.
        view.requestApplyInsets();
        return windowInsetsCompat.toWindowInsets();
    }
}
