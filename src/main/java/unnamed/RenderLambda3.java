package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;

/**
 * Single Function2 whose behaviour is chosen by kind. The four Object slots mean different things
 * for each kind, so every constructor's slot assignment must match what the matching case in
 * invoke (or render method) casts them back to.
 *
 * Partial: kind 15, the terminal toolbar's vertical drag (TouchEventHandler): a drag down hides the
 * soft keyboard, a drag up shows it. The first commit's whole RenderLambda3, whose other kinds wait on
 * names built nowhere yet, waits in src/unbuilt; its kinds join this one when they come in.
 */
public final class RenderLambda3 implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public RenderLambda3(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.kind) {
            // Kind 15 is the only kind built here.
            default: {
                View view = (View) firstValue;
                PointerInputScope imeSource = (PointerInputScope) secondValue;
                FocusRequester scrollTarget = (FocusRequester) thirdValue;
                InputController dismissTarget = (InputController) fourthValue;
                // Here p1 is a pointer input and p2 is a scroll delta. The pointer input is only
                // null-checked.
                PointerInputChange pointerInput = (PointerInputChange) p1;
                float floatValue = ((Float) p2).floatValue();
                pointerInput.getClass();
                Context context = view.getContext();
                // Nothing happens unless the view's context is an Activity that has a window.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // androidx.core's insets controller picks its implementation by SDK level.
                        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, view);
                        // Scroll beyond the threshold hides or shows the IME inset type.
                        if (floatValue > 15.0f) {
                            insetsController.hide(8);
                        } else if (floatValue < -15.0f) {
                            // Deltas between -15 and 15 do nothing. On a strong reverse scroll,
                            // the inset listener is attached to the decor view before showing, so
                            // it sees the resulting inset change. A new listener is attached on
                            // every such call.
                            View decorView = window.getDecorView();
                            BookmarkFactoryKt.observeInsets(decorView, new InsetListener(imeSource, scrollTarget, (byte) 1), new ReleaseListener(dismissTarget, (byte) 1));
                            insetsController.show(8);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
