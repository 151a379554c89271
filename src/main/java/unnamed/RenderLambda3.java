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
import java.util.Collection;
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
 * soft keyboard, a drag up shows it; kind 22, the mail tab's top bar (renderMessageList). The first commit's whole RenderLambda3, whose other kinds wait on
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

    private final Object renderMessageList(Composer composer, int i) {
        MailViewModel mailViewModel = (MailViewModel) this.first;
        MutableState uiState = (MutableState) this.second;
        String str = (String) this.third;
        MutableState contentState = (MutableState) this.fourth;
        Composer composer2 = (Composer) composer;
        if (!composer2.shouldExecute((i & 3) != 2, i & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Selection mode applies only when the messages view is current and at least one id is
        // selected. In every other case the normal scaffold is shown.
        if (((UiState) uiState.getValue()).currentView() == MailPaneMode.MESSAGES && !((Collection) ((UiState) uiState.getValue()).selectedIds).isEmpty()) {
            // Each branch has its own group key, so switching between selection mode and the
            // scaffold replaces the subtree instead of reusing the other branch's slots.
            composer2.startReplaceGroup(-1070784594);
            int size = ((UiState) uiState.getValue()).selectedIds.size();
            int size2 = ((UiState) uiState.getValue()).messages.size();
            // Each of the three callbacks is rebuilt only when the view model instance changes.
            // The names given match the view model methods they call.
            boolean zChanged = composer2.changedInstance(mailViewModel);
            Object objRememberedValue = composer2.rememberedValue();
            Object empty = Composables.empty;
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new ValueProvider(0, mailViewModel, MailViewModel.class, "clearSelection", "clearSelection()V", 0, (byte) 12);
                composer2.updateRememberedValue(objRememberedValue);
            }
            Function0 function02 = (Function0) objRememberedValue;
            boolean zChanged2 = composer2.changedInstance(mailViewModel);
            Object objRememberedValue2 = composer2.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                ValueProvider valueProvider = new ValueProvider(0, mailViewModel, MailViewModel.class, "selectAllMessages", "selectAllMessages()V", 0, (byte) 13);
                composer2.updateRememberedValue(valueProvider);
                objRememberedValue2 = valueProvider;
            }
            Function0 function03 = (Function0) objRememberedValue2;
            boolean zChanged3 = composer2.changedInstance(mailViewModel);
            Object objRememberedValue3 = composer2.rememberedValue();
            if (zChanged3 || objRememberedValue3 == empty) {
                ValueProvider valueProvider2 = new ValueProvider(0, mailViewModel, MailViewModel.class, "deleteSelected", "deleteSelected()V", 0, (byte) 14);
                composer2.updateRememberedValue(valueProvider2);
                objRememberedValue3 = valueProvider2;
            }
            // The dialog receives the selected count and the total message count. For example, 3
            // of 40 selected passes 3 and 40.
            PaddingFactory.ConfirmDialog(size, size2, function02, function03, (Function0) objRememberedValue3, composer2, 0);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(-1070246279);
            ScaffoldFactory.Scaffold(ComposableHelpers.composableLambda(1705388437, new ComposeBlockLambda2(mailViewModel, uiState, str, (byte) 29), composer2), null, ComposableHelpers.composableLambda(889341207, new ComposeLambda3(mailViewModel, uiState, (byte) 6), composer2), ComposableHelpers.composableLambda(-2009803648, new ComposeLambda7(mailViewModel, uiState, contentState, (byte) 15), composer2), 0.0f, null, null, null, composer2, 3462, 242);
            composer2.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.kind) {
            case 21:
                return renderMessageList((Composer) p1, ((Integer) p2).intValue());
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
