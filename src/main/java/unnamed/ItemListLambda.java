/*
 * Each call casts its three arguments to a column scope, a Composer and the changed-flags Integer.
 * It lets the composer skip the whole body when shouldExecute allows, and otherwise walks items in
 * order. For each element it builds a label composable, fetches or rebuilds a remembered
 * DeferredSetter carrying transform, the element's key and stateHolder, and emits one
 * ComposeWidgets.AlertDialog. Kind 4 expects Pair2 entries whose first and second are Strings; the
 * default body expects Strings, and any switching_field other than 4 runs it.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * One class, seven composable bodies selected by switching_field. Each body shows one AlertDialog
 * per element of items, with a click handler remembered per element.
 *
 * Partial: kind 4 (a menu row per key/label pair, SettingsRowContent kind 0) and the default body (a
 * menu row per String, NetworkUtils.ProxyDialog's kind 6). The first commit's whole class waits in
 * src/unbuilt; kinds 0 to 3 and 5 join this one when they come in.
 */
public final class ItemListLambda implements TriFunction {

    public final byte switching_field;
    public final MutableState stateHolder;
    public final List items;
    public final ResultCallback3 transform;

    public ItemListLambda(List items, ResultCallback3 transform, MutableState stateHolder, byte switching_field) {
        this.switching_field = switching_field;
        this.items = items;
        this.transform = transform;
        this.stateHolder = stateHolder;
    }

    /**
     * NetworkUtils.ProxyDialog's menu (kind 6): its onSelect, a plain one-argument callback, is
     * handed on as the transform.
     */
    public ItemListLambda(List items, Function1 onSelect, MutableState stateHolder, byte switching_field) {
        // A callback that already implements ResultCallback3 is kept as is. Otherwise each
        // construction makes a new method-reference wrapper, which composer.changed sees as
        // different from any earlier wrapper, so the remembered setters are rebuilt.
        this(items, onSelect instanceof ResultCallback3 ? (ResultCallback3) onSelect : onSelect::invoke, stateHolder, switching_field);
    }

    @Override
    public final Object invoke(Object $this$AlertDialog, Object p1, Object changed) {
        switch (this.switching_field) {
            case 4: {
                ColumnScope scope = (ColumnScope) $this$AlertDialog;
                Composer composerArg = (Composer) p1;
                int flags = ((Integer) changed).intValue();
                final List<Pair2> cipherOptions = this.items;
                scope.getClass();
                // Worked example: flags 16 gives 16 & 17 = 16, so shouldRun is false and bit 0 is
                // clear, which lets the composer skip; flags 0, 1 or 17 all give shouldRun true.
                boolean shouldRun = (flags & 17) != 16;
                int extractBits4 = flags & 1;
                Composer composer5 = (Composer) composerArg;
                if (!composer5.shouldExecute(shouldRun, extractBits4)) {
                    composer5.skipToGroupEnd();
                } else {
                    for (Pair2 pair3 : cipherOptions) {
                        String str5 = (String) pair3.first;
                        String label5 = (String) pair3.second;
                        ComposableLambda composableLambda4 = AsmUtil.lambda(-1281175304, new LabelComposable(label5, (byte) 4), composer5);
                        // Remember slots are consumed in loop order, so each list position owns
                        // one slot. The setter is rebuilt when transform or this element's key
                        // changed, or on first composition when the slot is still empty.
                        boolean dirty = composer5.changed(this.transform) | composer5.changed(str5);
                        Object rememberedValue5 = composer5.rememberedValue();
                        if (dirty || rememberedValue5 == ComposerEmptySlot.EMPTY_SLOT) {
                            // Variant 3 hands the pair's first String, not its label, to the
                            // setter.
                            rememberedValue5 = new DeferredSetter(this.transform, str5, this.stateHolder, (byte) 3);
                            composer5.updateRememberedValue(rememberedValue5);
                        }
                        ComposeWidgets.AlertDialog(composableLambda4, (LabeledFunction) rememberedValue5, null, null, null, false, null, null, composer5, 6, 508);
                    }
                }
                return UnitHolder.INSTANCE;
            }
            default: {
                // The menu hands its content the column's scope, not a composer.
                ColumnScope scope = (ColumnScope) $this$AlertDialog;
                Composer composerArg = (Composer) p1;
                int flags = ((Integer) changed).intValue();
                final List<String> preWarmHosts = this.items;
                scope.getClass();
                boolean shouldRun = (flags & 17) != 16;
                int extractBits6 = flags & 1;
                Composer composer7 = (Composer) composerArg;
                if (!composer7.shouldExecute(shouldRun, extractBits6)) {
                    composer7.skipToGroupEnd();
                } else {
                    // An empty list emits nothing; duplicate strings still get separate dialogs
                    // and slots, since slots follow position.
                    for (String str7 : preWarmHosts) {
                        ComposableLambda composableLambda6 = AsmUtil.lambda(973382803, new LabelLambda(str7, (byte) 17), composer7);
                        boolean dirty = composer7.changed(this.transform) | composer7.changed(str7);
                        Object rememberedValue7 = composer7.rememberedValue();
                        if (dirty || rememberedValue7 == ComposerEmptySlot.EMPTY_SLOT) {
                            rememberedValue7 = new DeferredSetter(this.transform, str7, this.stateHolder, (byte) 6);
                            composer7.updateRememberedValue(rememberedValue7);
                        }
                        ComposeWidgets.AlertDialog(composableLambda6, (LabeledFunction) rememberedValue7, null, null, null, false, null, null, composer7, 6, 508);
                    }
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
