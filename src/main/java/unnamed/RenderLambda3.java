package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Single Function2 whose behaviour is chosen by kind. The four Object slots mean different things
 * for each kind, so every constructor's slot assignment must match what the matching case in
 * invoke (or render method) casts them back to.
 *
 * Partial: kinds 17 and 19, the key screens' SignatureSection and KeyDetailsCard restarts; kind 18, the
 * new-key dialog's form (KeyDialogFieldsKt.NewKeyForm); kind 16, the key removal dialog's confirm; kind 15, the terminal toolbar's vertical drag (TouchEventHandler): a drag down hides the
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

    /** Kind 19 (KeyScreensKt.KeyDetailsCard's restart): the third argument goes to fourth. */
    public RenderLambda3(Object first, Object second, Function0 fourth, Object third, int i, byte b) {
        this.kind = b;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /** Kind 17 (KeyScreensKt.SignatureSection's restart): the function goes to fourth. */
    public RenderLambda3(byte b, int i, Function0 function, Object obj, Object obj2, Object obj3) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.kind) {
            case 17: {
                KeyScreensKt.SignatureSection((SshIdentity) firstValue, (List) secondValue, (FourArgFunction) thirdValue,
                        (ValueProducer) fourthValue, (Composer) p1, ComposeFlags.updateChangedFlags(3073));
                return unit;
            }
            case 19: {
                // The callbacks are passed as fourth then third, the reverse of slot order.
                KeyScreensKt.KeyDetailsCard((SshIdentity) firstValue, (String) secondValue, (ValueProducer) fourthValue,
                        (ValueProducer) thirdValue, (Composer) p1, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 16: {
                // The keys screen's removal dialog's confirm (view model, the selected ids, the
                // removal dialog's state, the selection's state): ActionTask2 kind 28.
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                boolean zChanged5 = composer.changedInstance(firstValue) | composer.changedInstance(secondValue);
                Object objRememberedValue11 = composer.rememberedValue();
                if (zChanged5 || objRememberedValue11 == ComposerEmptySlot.EMPTY) {
                    objRememberedValue11 = new ActionTask2(firstValue, secondValue, thirdValue, fourthValue, (byte) 28);
                    composer.updateRememberedValue(objRememberedValue11);
                }
                ContextsKt.Surface((ValueProducer) objRememberedValue11, null, false, null, null, null, KeyScreenSlots.removeLabel, composer, 805306368, 510);
                return unit;
            }
            case 18: {
                // The new-key dialog's form (PassphraseDialog's text): the name, the passwordless
                // switch, the key type and the type menu's open flag.
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                KeyDialogFieldsKt.NewKeyForm((MutableState) firstValue, (MutableState) secondValue, (MutableState) thirdValue,
                        (MutableState) fourthValue, composer, 0);
                return unit;
            }
            // Kind 15 (the default).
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
