/*
 * Supplies the content of one lazy-list row: invoke passes the item scope, row index, composer and
 * changed flags to apply, and the kind fixed at construction picks the body. Kind 2 looks up the
 * TotpEntry at the index and remembers two ConnectionReaderTask callbacks for it. It hands both
 * callbacks with the entry to KeyScreensKt.FingerprintRow, then draws a divider; any other kind
 * throws IllegalStateException. The two callbacks sit in consecutive remembered slots, so their
 * order inside the replace group must not change.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function4;

/**
 * Partial: the vault list's TOTP rows (kind 2; a lazy list's item content: scope, index, composer,
 * changed flags): the entry's row (KeyScreensKt.FingerprintRow), whose first button puts the entry
 * into the rename state (ConnectionReaderTask mode 4) and whose second deletes it (mode 5), and a
 * divider. The whole (kinds 0 and 1, 3, 4 and the file rows) waits in src/unbuilt; its item scope,
 * typed ColumnScope there, is the lazy list's LazyItemScope.
 */
public final class ComposeContentLambda7 implements FourArgFunction, Function4 {
    public final byte kind;
    public final List items;
    /**
     * Holds the constructor's onToggle argument; kind 2 casts it to the MutableState given to the
     * first callback.
     */
    public final Object state;
    public final Object context;

    public ComposeContentLambda7(List items, Object context, Object onToggle, byte kind) {
        this.kind = kind;
        this.items = items;
        this.context = context;
        this.state = onToggle;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return apply(p1, p2, p3, p4);
    }

    public final Object apply(Object p1, Object p2, Object p3, Object p4) {
        byte kind = this.kind;
        Object empty = ComposerEmptySlot.EMPTY;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Object onBack = this.state;
        List items = this.items;
        Object onSelect = this.context;
        switch (kind) {
            case 2: {
                LazyItemScope columnScope = (LazyItemScope) p1;
                int intValue = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int intValue2 = ((Number) p4).intValue();
                KeyManagerViewModel viewModel = (KeyManagerViewModel)onSelect;
                // A value of 4 marks the scope as changed and 2 as unchanged, and 32 and 16 do the
                // same for the index; the composer is asked only when the caller left both bits of
                // an argument clear.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(columnScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(intValue) ? 32 : 16;
                }
                // Mask 147 keeps the values 1, 2, 16 and 128 and equals 146 only when both
                // arguments are unchanged, 128 is set and 1 is clear. An incoming 128 with nothing
                // changed gives 146, so the row may skip, while an incoming 0 gives 18, so the row
                // runs.
                if (!((Composer) composer).shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                } else {
                    TotpEntry totpEntry = (TotpEntry) items.get(intValue);
                    ((Composer) composer).startReplaceGroup(136429519);
                    boolean totpEntry2 = ((Composer) composer).changedInstance(totpEntry);
                    Object mutableStateOf = ((Composer) composer).rememberedValue();
                    if (totpEntry2 || mutableStateOf == empty) {
                        mutableStateOf = new ConnectionReaderTask(totpEntry, (MutableState) onBack, (byte) 4);
                        ((Composer) composer).updateRememberedValue(mutableStateOf);
                    }
                    // The bitwise | runs both changedInstance checks every time, keeping the slots
                    // each one records in step.
                    boolean fingerprintRow2 = ((Composer) composer).changedInstance(viewModel) | ((Composer) composer).changedInstance(totpEntry);
                    Object mutableStateOf2 = ((Composer) composer).rememberedValue();
                    if (fingerprintRow2 || mutableStateOf2 == empty) {
                        mutableStateOf2 = new ConnectionReaderTask(viewModel, totpEntry, (byte) 5);
                        ((Composer) composer).updateRememberedValue(mutableStateOf2);
                    }
                    KeyScreensKt.FingerprintRow(totpEntry, (ValueProducer) mutableStateOf, (ValueProducer) mutableStateOf2, (Composer) composer, 0);
                    IconSourceD.divider(null, 0.0F, 0L, (Composer) composer, 0, 7);
                    ((Composer) composer).endReplaceGroup();
                }
                break;
            }
            default:
                throw new IllegalStateException("ComposeContentLambda7 kind " + kind + " is not in the build");
        }
        return unitHolder;
    }
}
