package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The message draft form's To field trailing icon (kind 16): a button whose tap runs the captured
 * action (shows or hides the Cc and Bcc fields).
 */
public final class TrailingIconContent implements Function2 {
    public final ValueProducer onClick;
    public final byte kind;

    public TrailingIconContent(ValueProducer onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MailDraftParts.ccToggle(this.onClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
