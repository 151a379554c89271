/*
 * Composable body with two forms, chosen by which constructor built it. Form 0 lays out one
 * selectable chip per ConnectionProfile in the list held by contentState, marking the chip whose
 * id matches the current selection. Form 1 shows an icon button that triggers a view model action,
 * unless contentState holds "/" or the selection is null. Both forms read selectionState lazily
 * and remember their click handlers across recompositions.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class RuleListContent implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; the constructors differ only in
     * argument order, and that order alone decides which form invoke runs.
     */
    public final byte $r8$classId;
    public final SftpViewModel viewModel;
    public final ValueHolder5 contentState;
    public final ValueHolder5 selectionState;

    public RuleListContent(ValueHolder5 valueHolder5, SftpViewModel sftpViewModel, MutableState mutableState) {
        this.$r8$classId = 0;
        this.contentState = valueHolder5;
        this.viewModel = sftpViewModel;
        // A method reference to getValue, so every invoke sees the MutableState's current value
        // rather than one captured at construction.
        this.selectionState = mutableState::getValue;
    }

    public RuleListContent(SftpViewModel sftpViewModel, ValueHolder5 valueHolder5, MutableState mutableState) {
        this.$r8$classId = 1;
        this.viewModel = sftpViewModel;
        this.contentState = valueHolder5;
        this.selectionState = mutableState::getValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object emptySlot = ComposerEmptySlot.EMPTY;
        ValueHolder5 selectionState = this.selectionState;
        SftpViewModel sftpViewModel = this.viewModel;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        ValueHolder5 contentState = this.contentState;
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composerImpl = (Composer) composer;
                // The int carries Compose change flags; when they allow skipping, skipToGroupEnd
                // reuses the previous output instead of emitting chips again.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Here contentState must hold a List of ConnectionProfile, while form 1 reads
                    // a String from it; passing the wrong holder fails at the cast.
                    for (ConnectionProfile connectionProfile : (List<ConnectionProfile>) contentState.getValue()) {
                        boolean zAreEqual = Objects2.areEqual(connectionProfile.id, (String) selectionState.getValue());
                        // Bitwise | makes both changed() calls run every time, keeping the
                        // composer's recorded slots in step; the handler is rebuilt only when the
                        // view model or profile changed or the slot is still empty.
                        boolean zChangedFlag = composerImpl.changed(sftpViewModel) | composerImpl.changed(connectionProfile);
                        Object objRememberedValue = composerImpl.rememberedValue();
                        if (zChangedFlag || objRememberedValue == emptySlot) {
                            objRememberedValue = new LambdaDispatch(sftpViewModel, connectionProfile, (byte) 18);
                            composerImpl.updateRememberedValue(objRememberedValue);
                        }
                        SelectableChip.Chip(zAreEqual, (ValueProducer) objRememberedValue, null, false, CoroutineLauncher.composableLambda(-109800621, new ComposeLambda17(connectionProfile, (byte) 8), composerImpl), 0L, 0L, composerImpl, 24576);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, 1 & intValue2)) {
                    // Both branches open a replace group with their own key, the empty one
                    // included, so the group structure stays stable when the button appears or
                    // disappears.
                    if (Objects2.areEqual((String) contentState.getValue(), "/") || (String) selectionState.getValue() == null) {
                        composerImpl2.startReplaceGroup(632216399);
                        composerImpl2.endReplaceGroup();
                    } else {
                        composerImpl2.startReplaceGroup(631988642);
                        boolean zChangedFlag2 = composerImpl2.changed(sftpViewModel);
                        Object objRememberedValue2 = composerImpl2.rememberedValue();
                        // The button's action captures only the view model, so only a change to it
                        // rebuilds the remembered handler.
                        if (zChangedFlag2 || objRememberedValue2 == emptySlot) {
                            objRememberedValue2 = new ViewActionTask(sftpViewModel, (byte) 18);
                            composerImpl2.updateRememberedValue(objRememberedValue2);
                        }
                        ArrayUtils.IconButton((ValueProducer) objRememberedValue2, null, false, null, null, ActionRunner2.DEFAULT, composerImpl2, 1572864, 62);
                        composerImpl2.endReplaceGroup();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unitHolder;
            }
        }
    }
}
