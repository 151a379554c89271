/*
 * A composable lambda taking a column scope, a composer and changed flags. It shows a delete icon
 * button only while the items list is non-empty. The button's action is built around the selection
 * holder, created once per composition position and kept among the composer's remembered values.
 * The three variants differ only in their group keys, the action class or its variant byte, and
 * the icon. When the composer decides not to execute, the whole body is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import java.util.List;

public final class SwitchComposable implements TripleArgHandler {
    public final byte variant;
    /**
     * Read on every run, so a change in whether the list is empty switches between the button and
     * the empty group.
     */
    public final State items;
    public final ValueHolder5 selection;

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Object emptySlot = ComposerEmptySlot.EMPTY;
        ValueHolder5 selection = this.selection;
        State items = this.items;
        switch (this.variant) {
            case 0: {
                ColumnScope columnScope2 = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                columnScope2.getClass();
                // These two values let the composer decide whether to run: changed 16 gives false
                // and 0, while changed 17 gives true and 1.
                boolean inputsChanged = (changed & 0x11) != 16;
                int forced = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(inputsChanged, forced)) {
                    if (!((List) items.getValue()).isEmpty()) {
                        // Separate replace-group keys for the two branches keep the button's
                        // slots, including the remembered action, apart from the empty branch.
                        composerImpl.startReplaceGroup(-726652175);
                        Object clearAction = composerImpl.rememberedValue();
                        // The action is built only on the first composition at this position;
                        // later runs reuse the remembered one, still tied to the selection it was
                        // built with.
                        if (clearAction == emptySlot) {
                            clearAction = new ResetStateAction(selection, (byte) 2);
                            composerImpl.updateRememberedValue(clearAction);
                        }
                        // The button's icon comes from ClearButtonIcons, and the remaining
                        // optional arguments are null or false.
                        ArrayUtils.iconButton((ValueProducer) clearAction, null, false, null, null, ClearButtonIcons.deleteIcon, composerImpl, 1572870, 62);
                        composerImpl.endReplaceGroup();
                    } else {
                        // An empty list still opens and closes a group, so both branches leave the
                        // same group structure.
                        composerImpl.startReplaceGroup(-726419613);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    // Skipping keeps this lambda's previous output in place.
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                ColumnScope columnScope2 = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                columnScope2.getClass();
                boolean inputsChanged = (changed & 0x11) != 16;
                int forced = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(inputsChanged, forced)) {
                    if (!((List) items.getValue()).isEmpty()) {
                        composerImpl.startReplaceGroup(-1406145229);
                        Object clearAction = composerImpl.rememberedValue();
                        if (clearAction == emptySlot) {
                            // Variant 1 differs from 0 only in its group keys, the icon source and
                            // the action's variant byte of 7 instead of 2.
                            clearAction = new ResetStateAction(selection, (byte) 7);
                            composerImpl.updateRememberedValue(clearAction);
                        }
                        ArrayUtils.iconButton((ValueProducer) clearAction, null, false, null, null, ClearActionIcons.deleteIcon, composerImpl, 1572870, 62);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1405917472);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                ColumnScope columnScope2 = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                columnScope2.getClass();
                boolean inputsChanged = (changed & 0x11) != 16;
                int forced = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(inputsChanged, forced)) {
                    if (!((List) items.getValue()).isEmpty()) {
                        composerImpl.startReplaceGroup(698690666);
                        Object clearAction = composerImpl.rememberedValue();
                        if (clearAction == emptySlot) {
                            // The default variant uses ResetStateAction2 with variant byte 7 and
                            // the IconSource icon.
                            clearAction = new ResetStateAction2(selection, (byte) 7);
                            composerImpl.updateRememberedValue(clearAction);
                        }
                        ArrayUtils.iconButton((ValueProducer) clearAction, null, false, null, null, IconSource.deleteIcon, composerImpl, 1572870, 62);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(698926111);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
        }
        // Every variant returns the unit value; the UI itself is emitted through the composer.
        return UnitHolder.INSTANCE;
    }

    /**
     * items arrives as a ValueHolder5 but is kept as a State, and only its getValue is used.
     */
    public SwitchComposable(ValueHolder5 items, ValueHolder5 selection, byte variant) {
        this.variant = variant;
        this.items = items;
        this.selection = selection;
    }
}
