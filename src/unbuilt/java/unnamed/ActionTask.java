/*
 * One ValueProducer whose kind byte picks which behavior produce runs, so a single class serves
 * many unrelated taps and callbacks. The four Object slots and the enabled flag mean something
 * different for each kind; the typed constructors fix kind 1, 3, 4 and 6, and the last constructor
 * takes any kind, so its caller must put the types that kind's case casts to in the right slots or
 * produce fails with a ClassCastException. Every kind returns UnitHolder.INSTANCE except kind 4,
 * which returns a new SheetState.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.WeakHashMap;
import androidx.core.view.WindowInsetsCompat;

public final class ActionTask implements ValueProducer {

    /**
     * Chooses the case in produce; 0 to 6 have their own cases and any other value falls to the
     * dialog-dismiss default.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 1: enabled picks which of the two window controller calls runs, and the focus requester
     * and confirm callback are used only on the not-enabled branch.
     */
    public ActionTask(ScreenState first, View second, boolean enabled, FocusRequester third, ConfirmCallback fourth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 4 only stores its arguments; produce passes them unchanged, in this order, to a new
     * SheetState.
     */
    public ActionTask(boolean enabled, ValueProducer first, ValueProducer second, SheetState2 fourth, ResultCallback3 third) {
        this.kind = 4;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    public ActionTask(boolean enabled, ResultCallback3 third, ValueProducer first, MutableState second, MutableState fourth) {
        this.kind = 6;
        this.enabled = enabled;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    public ActionTask(boolean enabled, SettingsViewModel second, ActionCallbacks third, Context fourth, String first) {
        this.kind = 3;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * Used for kinds 0, 2, 5 and the default case; slots are stored as given, with no check that
     * they match the casts the chosen case makes.
     */
    public ActionTask(boolean enabled, Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        Object object = null;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        boolean displayPinnedTabs = this.enabled;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                String str = (String) first;
                FormViewModel formViewModel = (FormViewModel) second;
                ResultCallback3 callback = (ResultCallback3) third;
                DesktopEntry tab = (DesktopEntry) fourth;

                // When enabled and the text is not blank, the text is written to pendingText
                // before showConfirm turns true, so anything reacting to showConfirm finds the
                // text already set; otherwise, including blank text such as "  ", the callback
                // gets the tab directly.
                if (displayPinnedTabs && StringUtils.isNotBlank(str)) {
                    ValueStateFlow textFlow = formViewModel.pendingText;
                    textFlow.getClass();
                    textFlow.updateState(null, str);
                    ValueStateFlow visibleFlow = formViewModel.showConfirm;
                    Boolean bl = Boolean.TRUE;
                    visibleFlow.getClass();
                    visibleFlow.updateState(null, bl);
                } else {
                    callback.invoke(tab);
                }
                return unitHolder;
            }
            case 1: {
                ScreenState screenState = (ScreenState) first;
                View view = (View) second;
                FocusRequester dialogViewModel = (FocusRequester) third;
                ConfirmCallback confirmCallback = (ConfirmCallback) fourth;
                ValueProducer lazy = screenState.customHandler;
                // A custom handler on the screen state replaces all of the window handling below.
                if (lazy != null) {
                    lazy.produce();
                } else {
                    Context context = view.getContext();
                    // Only an Activity context gives a window; any other context, such as a plain
                    // wrapper, makes this case do nothing.
                    if (context instanceof Activity) {
                        object = (Activity) context;
                    }
                    if (object != null) {
                        Window window = ((Activity) object).getWindow();
                        if (window != null) {
                            TypedHolder viewHolder = new TypedHolder(view);
                            TextCodec message;
                            // The controller class is chosen by SDK level: 35 and up, 30 to 34,
                            // and below 30 each get their own class.
                            if (Build.VERSION.SDK_INT >= 35) {
                                message = (new WindowInsetsControllerApi302(window, viewHolder));
                            } else if (Build.VERSION.SDK_INT >= 30) {
                                message = (new WindowInsetsControllerApi30(window, viewHolder));
                            } else {
                                message = (new SystemBarsStrategy(window, viewHolder));
                            }
                            // Enabled calls writeVarint32(8) at once; otherwise the focus and
                            // confirm actions, built with kind 0, are queued to run once the decor
                            // view is laid out, and then writeByte(8) is called.
                            if (displayPinnedTabs) {
                                message.writeVarint32(8);
                            } else {
                                View view2 = window.getDecorView();
                                view2.getClass();
                                AndroidHelpers.runWhenLaidOut(view2, new SilentCloser(dialogViewModel, (byte) 0), new ConfirmAction(confirmCallback, (byte) 0));
                                message.writeByte(8);
                            }
                        }
                    }
                }
                return unitHolder;
            }
            case 2: {
                TriFunction callback = (TriFunction) first;
                ValueHolder5 textState = (MutableState) second;
                ValueHolder5 flagState = (MutableState) third;
                ValueHolder5 extraState = (MutableState) fourth;
                // The callback runs only when enabled; the flag state must hold a non-null
                // Boolean, since its value is cast and read.
                if (displayPinnedTabs) {
                    String str = (String) textState.getValue();
                    Boolean bl = (Boolean) flagState.getValue();
                    bl.booleanValue();
                    callback.invoke(str, bl, (String) extraState.getValue());
                }
                return unitHolder;
            }
            case 3: {
                SettingsViewModel viewModel = (SettingsViewModel) second;
                ActionCallbacks callbacks = (ActionCallbacks) third;
                Context context = (Context) fourth;
                String str = (String) first;
                if (displayPinnedTabs) {
                    ClipboardAction clipboardAction = new ClipboardAction(context, str, (byte) 2);
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new SessionCoroutine(clipboardAction, viewModel, null, (byte) 14), 3);
                } else {
                    callbacks.launch(new String[]{"application/x-pkcs12", "*/*"});
                }
                return unitHolder;
            }
            case 4: {
                ValueProducer lazy = (ValueProducer) first;
                ValueProducer lazy2 = (ValueProducer) second;
                SheetState2 sheetState = (SheetState2) fourth;
                ResultCallback3 callback = (ResultCallback3) third;
                // The only case that returns an object other than UnitHolder.INSTANCE.
                return new SheetState(displayPinnedTabs, lazy, lazy2, sheetState, callback);
            }
            case 5: {
                ValueProducer lazy = (ValueProducer) first;
                View view = (View) second;
                FocusRequester dialogViewModel = (FocusRequester) third;
                ConfirmCallback confirmCallback = (ConfirmCallback) fourth;
                // Here enabled means the pane already has focus; when it does not, the focus
                // producer in first runs before any keyboard handling.
                if (!displayPinnedTabs) {
                    lazy.produce();
                }
                Context context = view.getContext();
                context.getClass();
                // Unlike kind 1, the window is found through AndroidHelpers.findActivityWindow,
                // and a null result skips the rest.
                Window window = AndroidHelpers.findActivityWindow(context);
                if (window != null) {
                    TypedHolder viewHolder = new TypedHolder(view);
                    TextCodec message;
                    if (Build.VERSION.SDK_INT >= 35) {
                        message = (new WindowInsetsControllerApi302(window, viewHolder));
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        message = (new WindowInsetsControllerApi30(window, viewHolder));
                    } else {
                        message = (new SystemBarsStrategy(window, viewHolder));
                    }
                    View decorView = window.getDecorView();
                    decorView.getClass();
                    WeakHashMap weakHashMap = ViewCompat.viewMap;
                    WindowInsetsCompat rootWindowInsets = WindowInsetsHelper2.getRootWindowInsetsCompat(decorView);
                    // When the root insets of the decor view report type 8 visible,
                    // writeVarint32(8) is called; when the insets are missing or type 8 is not
                    // visible, the actions built with kind 2 are queued for layout and
                    // writeByte(8) is called.
                    if (rootWindowInsets != null && rootWindowInsets.impl.isTypeVisible(8)) {
                        message.writeVarint32(8);
                    } else {
                        AndroidHelpers.runWhenLaidOut(decorView, new SilentCloser(dialogViewModel, (byte) 2), new ConfirmAction(confirmCallback, (byte) 2));
                        message.writeByte(8);
                    }
                }
                return unitHolder;
            }
            case 6: {
                ResultCallback3 callback = (ResultCallback3) third;
                ValueProducer lazy = (ValueProducer) first;
                MutableState textState = (MutableState) second;
                ValueHolder5 newlineState = (MutableState) fourth;
                if (displayPinnedTabs) {
                    String str = (String) textState.getValue();
                    boolean booleanValue = (Boolean) newlineState.getValue();
                    str.getClass();
                    // "\r\n" is replaced before single '\r', so a Windows line ending becomes one
                    // '\n' rather than two; "a\r\nb\rc" becomes "a\nb\nc".
                    String normalized = CharSequenceUtils.replace(str, "\r\n", "\n").replace('\r', '\n');
                    normalized.getClass();
                    // With the newline flag set, one '\n' is appended after normalizing, so "ls"
                    // is sent as "ls\n".
                    callback.invoke(booleanValue ? normalized.concat("\n") : normalized);
                    // The text field is cleared only after the callback has the text, and the
                    // producer in first then runs; when not enabled, nothing is sent or cleared.
                    textState.setValue("");
                    lazy.produce();
                }
                return unitHolder;
            }
            default: {
                PendingAction cancelable = (PendingAction) first;
                FocusRequester dialogViewModel = (FocusRequester) second;
                MutableState visibleState = (MutableState) third;
                MutableState confirmState = (MutableState) fourth;
                Boolean bl = Boolean.FALSE;
                // The visible state turns false on both branches; only the not-enabled branch also
                // clears the confirm state and cancels the pending action when there is one.
                visibleState.setValue(bl);

                if (!displayPinnedTabs) {
                    confirmState.setValue(bl);
                    if (cancelable != null) {
                        ((Cancelable) cancelable).cancel();
                    }
                }

                // Dismissal through the focus requester runs on every path, after the state
                // changes above.
                DialogViewModel.dismiss(dialogViewModel);
                return unitHolder;
            }
        }
    }
}
