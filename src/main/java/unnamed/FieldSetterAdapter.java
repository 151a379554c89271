/*
 * Turns an edit of one field into a new AppWindowDraft: invoke copies the held draft with the
 * incoming value in the slot chosen by kind and hands the copy to the wrapped callback.
 */
package unnamed;

import kotlin.Unit;

public final class FieldSetterAdapter implements ResultCallback3 {
    public final byte kind;
    public final ResultCallback3 callback;
    public final AppWindowDraft draft;

    public FieldSetterAdapter(ResultCallback3 callback, AppWindowDraft draft, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.draft = draft;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultCallback3 applicationDraft = this.callback;
        // The last copy argument is 511 minus the bits of the slot being set: 509 clears 2 for the
        // first slot, 507 clears 4, 503 clears 8, 495 clears 16, 415 clears 32 and 64, 383 clears
        // 128 and 255 clears 256.
        switch (this.kind) {
            case 0:
                applicationDraft.invoke(AppWindowDraft.copy(this.draft, (String) obj, null, false, false, null, false, null, null, 509));
                break;
            case 1:
                applicationDraft.invoke(AppWindowDraft.copy(this.draft, null, (String) obj, false, false, null, false, null, null, 507));
                break;
            case 2:
                applicationDraft.invoke(AppWindowDraft.copy(this.draft, null, null, (Boolean) obj, false, null, false, null, null, 503));
                break;
            case 3:
                applicationDraft.invoke(AppWindowDraft.copy(this.draft, null, null, false, (Boolean) obj, null, false, null, null, 495));
                break;
            case 4:
                applicationDraft.invoke(AppWindowDraft.copy(this.draft, null, null, false, false, (String) obj, false, null, null, 415));
                break;
            case 5:
                applicationDraft.invoke(AppWindowDraft.copy(this.draft, null, null, false, false, null, false, (String) obj, null, 383));
                break;
            // Any kind outside 0 to 5, negatives included, lands here and expects a Float; each
            // case casts obj, so a value of another type throws ClassCastException.
            default:
                applicationDraft.invoke(AppWindowDraft.copy(this.draft, null, null, false, false, null, false, null, (Float) obj, 255));
                break;
        }
        return unit;
    }
}
