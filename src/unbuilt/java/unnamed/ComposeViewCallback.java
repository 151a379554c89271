/*
 * Function1 adapter over an AndroidComposeView whose kind byte, fixed at construction, picks one
 * of five actions when invoked. The argument is cast to the type that action expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeViewCallback implements Function1 {
    
    public final AndroidComposeView view;
    public final byte kind;

    public ComposeViewCallback(AndroidComposeView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p0) {
        byte kind = this.kind;
        
        AndroidComposeView view = this.view;
        // Kinds 0 to 2 pass the cast argument to static helpers on the view. Kind 3 and every
        // other kind only cast it to Composer, then return the saved-state registry or the
        // scroll-capture flag. A mismatched argument throws ClassCastException.
        switch (kind) {
            case 0: {
                return AndroidComposeView.m(view, (CoroutineScope)p0);
            }
            case 1: {
                return AndroidComposeView.t(view, (ValueProducer)p0);
            }
            case 2: {
                return AndroidComposeView.h(view, (ComposeViewArgument)p0);
            }
            case 3: {
                Composer dn = (Composer)p0;
                return view.getSavedStateRegistry();
            }
            default: {
                Composer dn2 = (Composer)p0;
                return view.getScrollCaptureInProgress();
            }
        }
    }
}
