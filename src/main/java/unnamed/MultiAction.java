/*
 * Runs one of six small UI actions when produce is called. The kind picks the action, which reads
 * three untyped slots and a flag whose meaning changes with the kind. The typed constructors fix
 * the kind at 2, 3 or 5 and put each argument into the slot that case reads. The five-argument
 * constructor takes any kind and is the only one shown that builds kinds 0, 1 and 4. produce casts
 * each slot to the type its case expects, and every case returns UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import org.talrelix.terminal.SelectionController;
import kotlin.jvm.functions.Function2;

public final class MultiAction implements ValueProducer {
    public final byte kind;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;

    /** Kind 3 with the text's receiver as a plain one-argument callback (the terminal selection toolbar's). */
    public MultiAction(ClipboardManager first, SelectionController second, boolean flag, kotlin.jvm.functions.Function1 third) {
        // Wraps the one-argument callback in a ResultCallback3 through a method reference and
        // hands over to the kind 3 constructor, so both forms build the same action.
        this(first, second, flag, (ResultCallback3) third::invoke);
    }

    public MultiAction(ClipboardManager first, SelectionController second, boolean flag, ResultCallback3 third) {
        kind = 3;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    @Override
    public Object produce() {
        byte kindValue = this.kind;
        Object result = UnitHolder.INSTANCE;
        Object second = this.second;
        boolean flag = this.flag;
        Object third = this.third;
        Object first = this.first;
        switch (kindValue) {
            case 0:
                ConnectionProfile profile = (ConnectionProfile) first;
                MutableState connectingState = (MutableState) second;
                ConnectionWrapper connectionSetter = (ConnectionWrapper) third;
                // Kind 0 acts only when flag is false: the profile id goes into the connecting
                // state and the connection object, cast to ConnectionInfo, is set to 0.0f. With
                // flag true nothing changes.
                if (!flag) {
                    connectingState.setValue(profile.id);
                    ((ConnectionInfo) connectionSetter).set(0.0f);
                }
                return result;
            case 1:
                DesktopViewModel viewModel = (DesktopViewModel) first;
                String userId = (String) second;
                ResultCallback3 onSetupComplete = (ResultCallback3) third;
                // Kind 1 with flag true clears the guest username for userId, and a null userId
                // throws NullPointerException first. With flag false the callback gets an empty
                // string instead.
                if (flag) {
                    userId.getClass();
                    viewModel.sessionManager.getProotManager().clearGuestUsernameFor(userId);
                } else {
                    onSetupComplete.invoke("");
                }
                return result;
            case 2:
                MutableState saved = (MutableState) second;
                String missingScope = (String) first;
                ResultCallback3 save = (ResultCallback3) third;
                saved.setValue(new StringValue(missingScope));
                // The callback gets the negated flag, so flag false passes true and flag true
                // passes false, in each case after saved holds the new scope.
                save.invoke(Boolean.valueOf(true ^ flag));
                return result;
            case 3:
                ClipboardManager highlightProvider = (ClipboardManager) first;
                SelectionController selectionState = (SelectionController) second;
                ResultCallback3 onTextCopied = (ResultCallback3) third;
                AnnotatedString selection = highlightProvider.getText();
                // Null or empty text leaves the selection in place and calls nothing.
                String seltext = selection != null ? selection.getText() : null;
                if (seltext != null && seltext.length() != 0) {
                    selectionState.clearSelection();
                    // With flag set, ESC and the C1 controls U+0080 to U+009F are removed before
                    // wrapping, so the text cannot carry its own ESC [201~ end marker. For example
                    // a ESC [201~ b becomes a[201~b between the markers.
                    if (flag) {
                        // Wrap in bracketed-paste markers
                        onTextCopied.invoke("\u001b[200~" + seltext.replaceAll("[\\u001b\\u0080-\\u009f]", "") + "\u001b[201~");
                    } else {
                        onTextCopied.invoke(seltext);
                    }
                }
                return result;
            case 4:
                Function2 handler = (Function2) first;
                Integer newRow = (Integer) second;
                Integer newCol = (Integer) third;
                // Kind 4 forwards row and column to the handler only when flag is true, and a null
                // row or column then throws NullPointerException before the call.
                if (flag) {
                    newRow.getClass();
                    newCol.getClass();
                    handler.invoke(newRow, newCol);
                }
                return result;
            // Kind 5 and every other kind not listed land here. A non-null hasFocus sends the
            // negated flag to the callback. A null one flips the Boolean in focusState instead,
            // which throws on unboxing if that state holds null.
            default:
                Boolean hasFocus = (Boolean) first;
                ResultCallback3 imeCallback = (ResultCallback3) third;
                MutableState focusState = (MutableState) second;
                if (hasFocus != null) {
                    imeCallback.invoke(Boolean.valueOf(true ^ flag));
                } else {
                    focusState.setValue(Boolean.valueOf(!((Boolean) focusState.getValue()).booleanValue()));
                }
                return result;
        }
    }

    /**
     * General constructor for any kind, with arguments in the order kind, first, second, third,
     * flag.
     */
    public MultiAction(byte b, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = b;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public MultiAction(ResultCallback3 resultCallback3, MutableState mutableState2, String str, boolean z) {
        kind = 2;
        this.second = mutableState2;
        this.first = str;
        this.third = resultCallback3;
        this.flag = z;
    }

    /**
     * Kind 5: whether the Boolean is null decides between calling the callback and toggling the
     * state.
     */
    public MultiAction(Boolean bool, ResultCallback3 resultCallback3, boolean z, MutableState mutableState2) {
        kind = 5;
        this.first = bool;
        this.third = resultCallback3;
        this.flag = z;
        this.second = mutableState2;
    }
}
