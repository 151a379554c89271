package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The message draft form's To field supporting text (kind 21): the draft's send error, if any. */
public final class SupportingTextContent implements Function2 {
    public final ComposeDraft draft;
    public final byte kind;

    public SupportingTextContent(ComposeDraft draft, byte kind) {
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MailDraftParts.sendError(this.draft.sendError, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
