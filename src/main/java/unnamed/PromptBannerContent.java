package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The content of the terminal's password-prompt banner (TerminalScreenUtils.PromptBanner, which
 * calls it PromptBannerContent kind 1): the banner with its accept, open and decline actions.
 */
public final class PromptBannerContent implements Function3<Object, Composer, Integer, Unit> {
    public final Function0 onAccept;
    public final Function0 onOpen;
    public final Function0 onDecline;
    public final byte kind;

    public PromptBannerContent(Function0 onAccept, Function0 onOpen, Function0 onDecline, byte kind) {
        this.onAccept = onAccept;
        this.onOpen = onOpen;
        this.onDecline = onDecline;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        TerminalOverlays.promptBanner(onAccept, onOpen, onDecline, composer, 0);
        return Unit.INSTANCE;
    }
}
