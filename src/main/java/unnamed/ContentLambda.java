package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * The content lambda of the host authentication body's second form (HostAuthScreenContent kind 1,
 * kind 8 here), over its trust value, the progress flag, the weighted and focus-bound modifier and
 * the form's two states. Its body is in no file of the first commit (the waiting ContentLambda
 * and ContentLambda12 files are other classes), and nothing in the tree builds that form.
 */
public final class ContentLambda implements Function2 {
    public final HostTrustState trustState;
    public final boolean showProgress;
    public final Modifier modifier;
    public final MutableState passwordState;
    public final MutableState hostNameState;
    public final byte kind;

    public ContentLambda(HostTrustState trustState, boolean showProgress, Modifier modifier, MutableState passwordState,
            MutableState hostNameState, byte kind) {
        this.trustState = trustState;
        this.showProgress = showProgress;
        this.modifier = modifier;
        this.passwordState = passwordState;
        this.hostNameState = hostNameState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new IllegalStateException("ContentLambda kind " + this.kind + " is in no file");
    }
}
