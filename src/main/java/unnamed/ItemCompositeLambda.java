/*
 * Composable body that draws one editable text field for the entry at index in a state-backed
 * list. It reads the entry's text and remembers two FloatSetterAction callbacks built from enabled
 * and onAction for the keyboard actions. It also remembers a ListItemUpdater that writes edits
 * back to that same entry. When the composer says the body need not run, the whole group is
 * skipped.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function2;

public final class ItemCompositeLambda implements Function2 {
    public final StateItemList items;
    public final int index;
    public final int keyboardType;
    public final boolean enabled;
    public final ValueProducer onAction;
    public final Prompt prompt;

    public ItemCompositeLambda(StateItemList stateItemList, int index, int keyboardType, boolean enabled, ValueProducer valueProducer, Prompt prompt) {
        this.items = stateItemList;
        this.index = index;
        this.keyboardType = keyboardType;
        this.enabled = enabled;
        this.onAction = valueProducer;
        this.prompt = prompt;
    }

    /** The challenge body's form (ComposeRenderer kind 2): the answers list itself. */
    public ItemCompositeLambda(SnapshotStateList answers, int index, int keyboardType, boolean enabled, ValueProducer valueProducer, Prompt prompt) {
        this(new StateItemList(answers), index, keyboardType, enabled, valueProducer, prompt);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer uiComposer = (Composer) obj;
        int intValue = (Integer) obj2;
        // shouldExecute gets true whenever the low two bits are anything but 2, together with bit
        // 0. When it returns false, skipToGroupEnd skips the group.
        boolean shouldRun = (intValue & 3) != 2;
        int changedBit = intValue & 1;
        Composer composer = (Composer) uiComposer;
        if (composer.shouldExecute(shouldRun, changedBit)) {
            StateItemList stateItemList = this.items;
            int index = this.index;
            String option = (String) stateItemList.get(index);
            KeyboardConfig keyboardOptions = new KeyboardConfig(1, this.keyboardType, null, 112);
            boolean z = this.enabled;
            boolean zG = composer.changed(z);
            ValueProducer valueProducer = this.onAction;
            boolean zF = zG | composer.changed(valueProducer);
            // rememberedValue reads the next remembered slot in call order. The three remember
            // blocks below must therefore keep their order and all run on every execution, or each
            // would read another block's value.
            Object objP = composer.rememberedValue();
            Object base64Encoder = ComposerConstants.EMPTY;
            // remembered callbacks are rebuilt only when their inputs changed
            if (zF || objP == base64Encoder) {
                objP = new FloatSetterAction(z, valueProducer, (byte) 0);
                composer.updateRememberedValue(objP);
            }
            ResultCallback3 resultCallback3 = (ResultCallback3) objP;
            // The second callback is keyed on the same two inputs and differs from the first only
            // in the byte passed to FloatSetterAction.
            boolean zG2 = composer.changed(z) | composer.changed(valueProducer);
            Object objP2 = composer.rememberedValue();
            if (zG2 || objP2 == base64Encoder) {
                objP2 = new FloatSetterAction(z, valueProducer, (byte) 1);
                composer.updateRememberedValue(objP2);
            }
            ResultCallback3 resultCallback32 = (ResultCallback3) objP2;
            KeyboardActionSet keyboardActionSet = new KeyboardActionSet(resultCallback3, resultCallback32, null, null, null, 60);
            Modifier modifierE = DimensionUtils.fillWidth(ComposeUnits.BASE, 1.0f);
            // The write-back callback is rebuilt when the list object or the index changes, so it
            // always targets the entry this field shows.
            boolean zF2 = composer.changed(stateItemList) | composer.changed(index);
            Object objP3 = composer.rememberedValue();
            if (zF2 || objP3 == base64Encoder) {
                objP3 = new ListItemUpdater(stateItemList, index, (byte) 0);
                composer.updateRememberedValue(objP3);
            }
            // The prompt is wrapped by rememberLambda into a remembered composable, and the field
            // fills the full width.
            MathUtils.textField(option, (ResultCallback3) objP3, modifierE, false, false, null, CoroutineLauncher.rememberLambda(-67274217, new ComposeLambda2(this.prompt, (byte) 10), composer), null, null, null, null, false, null, keyboardOptions, keyboardActionSet, true, 0, 0, null, null, composer, 1573248, 12582912, 8159160);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
