/*
 * Composes a settings panel as one layout node. Its children are, in order: action and content
 * buttons, a relying-party text field, a toggle that depends on the mode, an optional key toggle,
 * an optional clear button and a finish button. Every input arrives through the constructor and is
 * read when the composer calls invoke with itself and an integer of changed flags. Click handlers
 * are kept in remembered slots and rebuilt only when the callback or state they wrap changes, so
 * the order of the slot reads must stay the same on every composition. The primary, secondary and
 * finish wrappers all share dialogState.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;

public final class CredentialSettingsScreen implements Function2 {
    public final ValueProducer onPrimaryAction;
    public final ValueProducer primaryContent;
    public final ValueProducer onSecondaryAction;
    public final ValueProducer secondaryContent;
    /**
     * Both feeds the pointer-mode field and picks the toggle branch; it must be non-null because
     * invoke calls equals on it.
     */
    public final String rpIdText;
    public final ResultCallback3 onRpIdChange;
    public final ResultCallback3 onRpIdSubmit;
    public final boolean isEnabled;
    public final MutableState touchscreenEnabled;
    public final MutableState secondaryEnabled;
    public final KeyListState keyState;
    public final GestureOutputs gestureOutputs;
    public final ValueProducer onFinish;
    /**
     * Captured by the primary, secondary and finish click wrappers but not part of their remember
     * keys, so a new dialogState by itself does not rebuild them.
     */
    public final MutableState dialogState;
    public final MutableState selectedState;
    public final CredentialInfo credentialInfo;
    public final String credentialName;
    /**
     * Read only when the route reset action is first built on this call site; later compositions
     * reuse that action.
     */
    public final MutableState selectedRoute;

    public CredentialSettingsScreen(ValueProducer onPrimaryAction, ValueProducer primaryContent, ValueProducer onSecondaryAction, ValueProducer secondaryContent, String rpIdText, ResultCallback3 onRpIdChange, ResultCallback3 onRpIdSubmit, boolean isEnabled, MutableState touchscreenEnabled, MutableState secondaryEnabled, KeyListState keyState, GestureOutputs gestureOutputs, ValueProducer onFinish, MutableState dialogState, MutableState selectedState, CredentialInfo credentialInfo, String credentialName, MutableState selectedRoute) {
        this.onPrimaryAction = onPrimaryAction;
        this.primaryContent = primaryContent;
        this.onSecondaryAction = onSecondaryAction;
        this.secondaryContent = secondaryContent;
        this.rpIdText = rpIdText;
        this.onRpIdChange = onRpIdChange;
        this.onRpIdSubmit = onRpIdSubmit;
        this.isEnabled = isEnabled;
        this.touchscreenEnabled = touchscreenEnabled;
        this.secondaryEnabled = secondaryEnabled;
        this.keyState = keyState;
        this.gestureOutputs = gestureOutputs;
        this.onFinish = onFinish;
        this.dialogState = dialogState;
        this.selectedState = selectedState;
        this.credentialInfo = credentialInfo;
        this.credentialName = credentialName;
        this.selectedRoute = selectedRoute;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = (Integer) changedArg;
        boolean shouldRun = true;
        // A changed value whose low two bits are 2, for example 6 (6 & 3 = 2), clears shouldRun so
        // shouldExecute may skip the body; bit patterns 0, 1 or 3 keep it true.
        if((changed & 3) == 2) {
            shouldRun = false;
        }

        int skipBit = changed & 1;
        Composer composer = ((Composer)composerArg);
        // When shouldExecute returns false, the whole body is replaced by skipToGroupEnd and the
        // previously emitted node stays as it was.
        if(composer.shouldExecute(shouldRun, skipBit)) {
            // The modifier adds padding of 8 around the node, and the measure policy places
            // children with a spacing of 4.
            Modifier padded = MailScreensKt.paddingAll(ComposeUnits.INSTANCE, 8f);
            MeasurePolicy measurePolicy = ItemStateFactory.create(new SpacedArrangement(4f, true, new Preconditions(((byte)11))), ComposeKeys.startAlignMedium, ((Composer)composer), 6);
            // The long composite key hash is narrowed to an int with Long.hashCode before it is
            // written onto the node.
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = Broadcast.composedModifier(((Composer)composer), padded);
            // A reusable node is opened here and closed by endNode at the end, so every button and
            // toggle below becomes its child; on first insertion the factory builds the node,
            // otherwise the existing one is reused.
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(AlignmentSpec.FACTORY);
            }
            else {
                composer.useNode();
            }

            // The setters held in ComposeKeys write the measure policy, composition locals, key
            // hash and modifier onto the node after it is created or reused and before any child
            // is emitted.
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignEnd, measurePolicy);
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignCenter, locals);
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStretch, compositeKey);
            ViewUtilsKt.emitUnit(composer);
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStart, modifier);
            ValueProducer primaryAction = this.onPrimaryAction;
            // The slot is read in a fixed order, and the handler is rebuilt when primaryAction
            // differs from last time or the slot is still empty; otherwise the stored ResetTask is
            // reused, so the button gets the same handler object.
            boolean primaryChanged = composer.changed(primaryAction);
            Object primaryClick = composer.rememberedValue();
            MutableState dialogState = this.dialogState;
            Object emptySlot = ComposerEmptySlot.EMPTY;
            if(primaryChanged || primaryClick == emptySlot) {
                primaryClick = new ResetTask(primaryAction, dialogState, ((byte)23));
                composer.updateRememberedValue(primaryClick);
            }

            ArrayUtils.Button(((ValueProducer)primaryClick), null, false, null, null, ColorScheme.primaryActionContent, composer, 1572864, 62);
            // The label is a remembered composable lambda that reads selectedState through
            // ButtonContent; this content button clicks straight through primaryContent with no
            // wrapper.
            ComposableLambda primaryLabel = Coroutines.rememberComposableLambda(-1916478003, new ButtonContent(this.selectedState, ((byte)12)), composer);
            ArrayUtils.Button(this.primaryContent, null, false, null, null, primaryLabel, composer, 1572864, 62);
            ValueProducer secondaryAction = this.onSecondaryAction;
            // Same remember pattern as the primary action, keyed on onSecondaryAction and also
            // capturing dialogState.
            boolean secondaryChanged = composer.changed(secondaryAction);
            Object secondaryClick = composer.rememberedValue();
            if(secondaryChanged || secondaryClick == emptySlot) {
                secondaryClick = new ResetTask(secondaryAction, dialogState, ((byte)24));
                composer.updateRememberedValue(secondaryClick);
            }

            ArrayUtils.Button(((ValueProducer)secondaryClick), null, false, null, null, ColorScheme.secondaryActionContent, composer, 1572864, 62);
            // The secondary label is built from credentialInfo and credentialName.
            ComposableLambda secondaryLabel = Coroutines.rememberComposableLambda(1239029259, new ComposableBlock(this.credentialInfo, this.credentialName, ((byte)1)), composer);
            ArrayUtils.Button(this.secondaryContent, null, false, null, null, secondaryLabel, composer, 1572864, 62);
            // This slot has no key, so the ResetStateAction2 for selectedRoute is built once and
            // reused on every later composition.
            Object routeReset = composer.rememberedValue();
            if(routeReset == emptySlot) {
                routeReset = new ResetStateAction2(this.selectedRoute, ((byte)14));
                composer.updateRememberedValue(routeReset);
            }

            // The pointer-mode field receives the current text, the change and submit callbacks,
            // the route reset action, a fixed true flag and isEnabled.
            ConnectionStatusKt.ShowPointerMode(this.rpIdText, this.onRpIdChange, this.onRpIdSubmit, ((ValueProducer)routeReset), true, this.isEnabled, composer, 27648, 0);
            // Exact, case-sensitive match: only "TOUCHSCREEN" takes this branch, while
            // "touchscreen" or any other text shows the labeled toggle for secondaryEnabled.
            if(this.rpIdText.equals("TOUCHSCREEN")) {
                // Each branch opens its own replaceable group with a distinct key, so the composer
                // can swap one branch's slots for the other's when rpIdText changes.
                composer.startReplaceableGroup(1185535923);
                MutableState touchscreen = this.touchscreenEnabled;
                // The state must hold a non-null Boolean because it is unboxed here; the toggle
                // action is keyed on the state object, not on its value.
                boolean touchscreenOn = ((Boolean)touchscreen.getValue()).booleanValue();
                boolean touchscreenChanged = composer.changed(touchscreen);
                Object toggle = composer.rememberedValue();
                if(touchscreenChanged || toggle == emptySlot) {
                    toggle = new ResetStateAction2(touchscreen, ((byte)15));
                    composer.updateRememberedValue(toggle);
                }

                ConnectionStatusKt.ShowActionButton(touchscreenOn, ((ValueProducer)toggle), composer, 0);
                composer.endReplaceableGroup();
            }
            else {
                composer.startReplaceableGroup(1185751466);
                MutableState secondary = this.secondaryEnabled;
                boolean secondaryOn = ((Boolean)secondary.getValue()).booleanValue();
                // Title and summary are looked up from string resources on each composition.
                String title = NetworkUtils.getStringResource(composer, 2131822170);
                String summary = NetworkUtils.getStringResource(composer, 2131822171);
                boolean secondaryStateChanged = composer.changed(secondary);
                Object toggle = composer.rememberedValue();
                if(secondaryStateChanged || toggle == emptySlot) {
                    toggle = new ResetStateAction2(secondary, ((byte)16));
                    composer.updateRememberedValue(toggle);
                }

                MaterialUiKt.LabeledToggle(secondaryOn, title, summary, ((ValueProducer)toggle), composer, 0);
                composer.endReplaceableGroup();
            }

            KeyListState keyState = this.keyState;
            // The key toggle appears only when the item list is non-empty; the empty branch still
            // opens and closes its own group, so both outcomes leave a group at this position.
            if(!((List)keyState.source.items.getValue()).isEmpty()) {
                composer.startReplaceableGroup(1186208561);
                boolean selected = keyState.isSelected();
                // changedInstance compares by reference, so the toggle action is rebuilt only when
                // a different KeyListState instance arrives.
                boolean keyStateChanged = composer.changedInstance(keyState);
                Object toggle = composer.rememberedValue();
                if(keyStateChanged || toggle == emptySlot) {
                    toggle = new ToggleAction(keyState, ((byte)1));
                    composer.updateRememberedValue(toggle);
                }

                KeyToggle.show(selected, ((ValueProducer)toggle), composer, 0);
                composer.endReplaceableGroup();
            }
            else {
                composer.startReplaceableGroup(1186407488);
                composer.endReplaceableGroup();
            }

            GestureOutputs gestureOutputs = this.gestureOutputs;
            // The clear button appears only when hasOutputs is true, and its action is keyed on
            // the GestureOutputs instance by reference.
            if(gestureOutputs.hasOutputs()) {
                composer.startReplaceableGroup(1186471906);
                boolean outputsChanged = composer.changedInstance(gestureOutputs);
                Object clear = composer.rememberedValue();
                if(outputsChanged || clear == emptySlot) {
                    clear = new ClearAction(gestureOutputs, ((byte)1));
                    composer.updateRememberedValue(clear);
                }

                ArrayUtils.Button(((ValueProducer)clear), null, false, null, null, ColorScheme.clearActionContent, composer, 1572864, 62);
                composer.endReplaceableGroup();
            }
            else {
                composer.startReplaceableGroup(1186808256);
                composer.endReplaceableGroup();
            }

            ValueProducer finish = this.onFinish;
            // The finish handler follows the same remember pattern and is the last child before
            // endNode closes the layout node.
            boolean finishChanged = composer.changed(finish);
            Object finishClick = composer.rememberedValue();
            if(finishChanged || finishClick == emptySlot) {
                finishClick = new ResetTask(finish, dialogState, ((byte)25));
                composer.updateRememberedValue(finishClick);
            }

            ArrayUtils.Button(((ValueProducer)finishClick), null, false, null, null, ColorScheme.finishActionContent, composer, 1572864, 62);
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }

        // The shared unit instance is returned whether the body ran or was skipped.
        return UnitHolder.INSTANCE;
    }
}
