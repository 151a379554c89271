/*
 * Builds one row of the passwords section of a lazy list. The list calls apply with the item
 * scope, the index, the composer and the change flags. The row reads the PasswordEntry at that
 * index, remembers a tap handler bound to the entry and the shared state, then draws DetailCard
 * and an IconSourceD element below it. The same state object goes into every row's handler, so
 * each row's tap writes into one place. Variant 0 fails with an exception.
 */
package unnamed;

import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import java.util.List;

/**
 * Partial: item content for the vault list's passwords section (any variant but 0): a saved
 * password's row (KeyScreensKt.DetailCard; a tap puts the entry into the shown state through
 * ConnectionReaderTask mode 3) and a divider. Variant 0 (a selectable ListItem row) waits with the
 * whole in src/unbuilt.
 */
public final class ListItemContent implements FourArgFunction, Function4 {
    /** The lazy list calls item content as a Function4 (the vault list hands it through ComposableLambdaImpl). */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return apply(p1, p2, p3, p4);
    }

    /**
     * Variant 0 throws; any other value draws a password row.
     */
    public final byte variant;
    public final List items;
    /**
     * Shared by every row; each remembered ConnectionReaderTask holds a reference to it.
     */
    public final MutableState state;

    public ListItemContent(List list, MutableState state, byte variant) {
        this.variant = variant;
        this.items = list;
        this.state = state;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState state = this.state;
        Object empty = ComposerSlots.EMPTY;
        List items = this.items;
        switch (this.variant) {
            case 0:
                throw new IllegalStateException("ListItemContent variant 0 is not in the build");
            default:
                {
                    LazyItemScope scope2 = (LazyItemScope) obj;
                    int intValue3 = ((Number) obj2).intValue();
                    Composer composer2 = (Composer) obj3;
                    int changedFlags2 = ((Number) obj4).intValue();
                    int i2;
                    // Mask 6 holds the scope argument's flags. When the caller left them zero, the
                    // composer is asked and 4 (changed) or 2 (unchanged) is recorded.
                    if ((changedFlags2 & 6) == 0) {
                        i2 = changedFlags2 | (((Composer) composer2).changed(scope2) ? 4 : 2);
                    } else {
                        i2 = changedFlags2;
                    }
                    // Mask 48 does the same for the index, recording 32 (changed) or 16
                    // (unchanged).
                    if ((changedFlags2 & 48) == 0) {
                        i2 |= ((Composer) composer2).changed(intValue3) ? 32 : 16;
                    }
                    Composer composerImpl2 = (Composer) composer2;
                    // Mask 147 is 128|16|2|1. Example: scope and index unchanged give bits 2 and
                    // 16. If the caller's flags carry 128 and not bit 1, i & 147 equals 146 and
                    // the body is skipped. A changed scope sets 4 instead of 2, so the body runs.
                    if (composerImpl2.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                        // The index must lie inside items and the element must be a PasswordEntry,
                        // otherwise get or the cast throws.
                        PasswordEntry passwordEntry = (PasswordEntry) items.get(intValue3);
                        composerImpl2.startReplaceableGroup(-2026005203);
                        // The handler is rebuilt only when the entry instance changes or the slot
                        // is still EMPTY. Recompositions with the same entry reuse it, so
                        // DetailCard receives the same callback object.
                        boolean changed2 = composerImpl2.changedInstance(passwordEntry);
                        Object rememberedValue2 = composerImpl2.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ConnectionReaderTask((Object) passwordEntry, state, (byte) 3);
                            composerImpl2.updateRememberedValue(rememberedValue2);
                        }
                        KeyScreensKt.DetailCard(passwordEntry, (ValueProducer) rememberedValue2, composerImpl2, 0);
                        IconSourceD.render(null, 0.0f, 0L, composerImpl2, 0, 7);
                        composerImpl2.endReplaceableGroup();
                    } else {
                        // Skipping must still move the composer past this group so its slot table
                        // stays aligned.
                        composerImpl2.skipToGroupEnd();
                    }
                    return unitHolder;
                }
        }
    }
}
