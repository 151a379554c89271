package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.UriHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The hint card's content in ShowConnectionStatus: the hint's text and its link (ConnectionStatusViews.hintCard). */
public final class HintCardContent implements Function3 {
    public final ErrorMessage hint;
    public final UriHandler uriHandler;
    public final byte kind;

    public HintCardContent(ErrorMessage hint, UriHandler uriHandler, byte kind) {
        this.hint = hint;
        this.uriHandler = uriHandler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ConnectionStatusViews.hintCard(hint, uriHandler, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
