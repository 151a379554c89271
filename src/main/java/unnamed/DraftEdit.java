package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The message draft form's callbacks (SettingsScreenContent3 variant 1) over the mail view model's
 * draft, by field: 0 the sender (a profile id), 2 Cc, 3 Bcc, 4 the subject, 5 the text (each a
 * typed String), 6 removes the attachment at the given index, and 7 (no argument, the To field's
 * button) shows or hides the Cc and Bcc fields (the draft's sending flag, which the form reads).
 */
public final class DraftEdit implements Callable2, Function1, ValueProducer {
    public final MailViewModel model;
    public final int field;

    public DraftEdit(MailViewModel model, int field) {
        this.model = model;
        this.field = field;
    }

    @Override
    public final Object invoke(Object value) {
        int field = this.field;
        this.model.updateDraft((Function1<ComposeDraft, ComposeDraft>) draft -> {
            switch (field) {
                case 0:
                    return ComposeDraft.copy(draft, null, null, null, null, null, false, false, null, (String) value, null, 0x2FF);
                case 2:
                    return ComposeDraft.copy(draft, null, (String) value, null, null, null, false, false, null, null, null, 0x3FD);
                case 3:
                    return ComposeDraft.copy(draft, null, null, (String) value, null, null, false, false, null, null, null, 0x3FB);
                case 4:
                    return ComposeDraft.copy(draft, null, null, null, (String) value, null, false, false, null, null, null, 0x3F7);
                case 5:
                    return ComposeDraft.copy(draft, null, null, null, null, (String) value, false, false, null, null, null, 0x3EF);
                default: {
                    ArrayList attachments = new ArrayList(draft.attachments);
                    attachments.remove(((Integer) value).intValue());
                    return ComposeDraft.copy(draft, null, null, null, null, null, false, false, null, null, attachments, 0x1FF);
                }
            }
        });
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        this.model.updateDraft((Function1<ComposeDraft, ComposeDraft>) draft ->
                ComposeDraft.copy(draft, null, null, null, null, null, !draft.sending, false, null, null, null, 0x3DF));
        return Unit.INSTANCE;
    }
}
