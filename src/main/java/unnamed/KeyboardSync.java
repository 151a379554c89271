package unnamed;

import android.view.View;

/**
 * A text input view's queued soft-keyboard requests (KeyboardEvent), replayed together by
 * TaskRunnable kind 24 through the holder: primary the view, secondary its lazy
 * InputMethodManager, tertiary its SoftwareKeyboardControllerCompat.
 */
public final class KeyboardSync {
    public final View view;
    public final CryptoHolder holder;
    public final MutableVector events;
    public Object pendingFocus;

    public KeyboardSync(View view, CryptoHolder holder, MutableVector events) {
        this.view = view;
        this.holder = holder;
        this.events = events;
    }
}
