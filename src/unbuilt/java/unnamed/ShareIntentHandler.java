/*
 * A one-argument callback whose behaviour is set by the kind byte. Kind 1 is a traversal visitor
 * that stops at the first node meeting two conditions and stores that node. Every other kind
 * handles key events: it maps the key code and forwards the result to one of two callbacks. The
 * three captured values are untyped and cast differently for each kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public final class ShareIntentHandler implements Function1 {
    public final byte kind;
    public final Object context;
    public final Object secondary;
    public final Object state;

    public ShareIntentHandler(Object traverse, Object focused, Object handled, byte constant2021) {
        kind = constant2021;
        this.context = traverse;
        secondary = focused;
        state = handled;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        Object secondary = this.secondary;
        Object context = this.context;
        Object state = this.state;
        switch (kind) {
            case 1:
                ValueProvider2 node;
                ValueProvider2 candidate = node = (ValueProvider2) o;
                FocusNode found = (FocusNode) node;
                TraversalResult traversalResult;
                // A node matches when the drag-and-drop manager reached from the secondary focus
                // node contains it and BundleFactory.p accepts it against the ConnectAttempt in
                // state. The first match is stored in context and the traversal is cancelled.
                if (((DragEventHandler) Boxing.L((FocusNode) secondary).getDragAndDropManager()).b.contains(found) && BundleFactory.p(found, ContextUtils.G((ConnectAttempt) state))) {
                    ((Deferred) context).a = candidate;
                    traversalResult = TraversalResult.CancelTraversal;
                } else {
                    traversalResult = TraversalResult.ContinueTraversal;
                }
                return traversalResult;
            default:
                KeyEvent nativeKeyEvent = ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent();
                nativeKeyEvent.getClass();
                // While the state flag is true, no key is handled and false is returned.
                boolean booleanValue = (Boolean) ((MutableState) state).getValue();
                boolean handled = false;
                if (!booleanValue) {
                    // A null mapping means the key is not one this handler knows, so the event
                    // stays unhandled.
                    Integer mapped = ConnectionStatusKt.m(Broadcast.k(nativeKeyEvent.getKeyCode()));
                    if (mapped != null) {
                        int action = BundleFactory.C(nativeKeyEvent);
                        // Action 2 goes to the context callback and action 1 to secondary; any
                        // other action still counts as handled, without either callback being
                        // called.
                        if (action == 2) {
                            ((Function1) context).invoke(mapped);
                        } else if (action == 1) {
                            ((Function1) secondary).invoke(mapped);
                        }
                        handled = true;
                    }
                }
                return handled;
        }
    }
}
