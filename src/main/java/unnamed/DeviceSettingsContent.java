/*
 * Renders one horizontal row of device controls as a Compose content lambda. It opens a full-width
 * padded row node, then emits in order four section icon buttons, a pointer-mode selector, a
 * toggle whose kind depends on the device type, an optional device-list toggle, a weighted spacer,
 * an optional pairing button and a final action button. Every input comes through the constructor;
 * the mutable states are read during composition and handed to children inside callbacks cached in
 * the composer's slot table. Each callback is built on first composition and rebuilt only when its
 * guarding state or instance check reports a change.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class DeviceSettingsContent implements Function2 {
    public final String actionTarget;
    public final ActionHandler actionHandler;
    public final ValueProducer actionSection;
    public final ValueProducer contentSection;
    public final String deviceType;
    public final MutableState enabled;
    public final ValueProducer descriptionSection;
    public final ValueProducer footerSection;
    public final ValueProducer headerSection;
    public final boolean leadingIcon;
    public final MutableState trailingIcon;
    public final GestureOutputs pairingState;
    public final MutableState modeState;
    public final DeviceListState deviceList;
    public final ResultCallback3 otherEnabled;
    public final ResultCallback3 touchscreenEnabled;
    public final MutableState selectedState;

    public DeviceSettingsContent(ValueProducer headerSection, ValueProducer descriptionSection, ValueProducer contentSection, ValueProducer footerSection, String deviceType, ResultCallback3 touchscreenEnabled, ResultCallback3 otherEnabled, boolean leadingIcon, MutableState enabled, MutableState trailingIcon, DeviceListState deviceList, GestureOutputs pairingState, ValueProducer actionSection, MutableState modeState, ActionHandler actionHandler, String actionTarget, MutableState selectedState) {
        this.headerSection = headerSection;
        this.descriptionSection = descriptionSection;
        this.contentSection = contentSection;
        this.footerSection = footerSection;
        this.deviceType = deviceType;
        this.touchscreenEnabled = touchscreenEnabled;
        this.otherEnabled = otherEnabled;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.trailingIcon = trailingIcon;
        this.deviceList = deviceList;
        this.pairingState = pairingState;
        this.actionSection = actionSection;
        this.modeState = modeState;
        this.actionHandler = actionHandler;
        this.actionTarget = actionTarget;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low two bits of the flags equal 2 only when the caller reports no change, so any
        // other value means work is needed; bit 0 is passed on as the force flag. Example: flags 2
        // give changed false and forced 0, so the composer may skip; flags 3 give changed true and
        // forced 1.
        boolean changed = (intValue & 3) != 2;
        int forced = intValue & 1;
        Composer composerImpl = (Composer) composer;
        // When the composer declines to run, skipToGroupEnd keeps the previously emitted row
        // unchanged.
        if (composerImpl.shouldExecute(changed, forced)) {
            // The row fills the full width, and 8 and 4 are passed as the horizontal and vertical
            // padding arguments.
            Modifier modifier = MailScreensKt.paddingHorizontalVertical(DimensionUtils.fillWidth(ComposeUnits.base, 1.0f), 8.0f, 4.0f);
            Alignment.Vertical alignment = ComposeKeys.centerAlignSmall;
            MeasurePolicy measurePolicy = ModifierFactory.measurePolicy(ColorScheme.rowArrangement, alignment, composerImpl, 48);
            // The composite key hash is written onto the node below, together with the local map
            // and the materialized modifier.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composerImpl, modifier);
            CommonDefaults.DEFAULT.getClass();
            // A node is created only while inserting; on recomposition the existing node is
            // reused. The matching endNode at the end of this branch must always run, or the node
            // stack is left unbalanced.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(AlignmentSpec.factory);
            } else {
                composerImpl.useNode();
            }
            // These writes must come after the node is created or reused and before any child is
            // emitted, because each one applies to the current node.
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, measurePolicy);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, localMap);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, hashCode);
            ViewUtilsKt.emitUnit(composerImpl);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
            // Each section button takes its producer as the first argument and its content as the
            // sixth, here a fixed ColorScheme icon.
            ArrayUtils.iconButton(this.headerSection, null, false, null, null, ColorScheme.headerIcon, composerImpl, 1572864, 62);
            // The content is a composable lambda over modeState, built with a fixed key so the
            // same lambda slot is kept across recompositions.
            ArrayUtils.iconButton(this.descriptionSection, null, false, null, null, CoroutineLauncher.composableLambda(1656366205, new StateComposable(this.modeState, (byte) 11), composerImpl), composerImpl, 1572864, 62);
            ArrayUtils.iconButton(this.contentSection, null, false, null, null, ColorScheme.contentIcon, composerImpl, 1572864, 62);
            ArrayUtils.iconButton(this.footerSection, null, false, null, null, CoroutineLauncher.composableLambda(413449531, new ComposableBlock(this.actionHandler, this.actionTarget, (byte) 0), composerImpl), composerImpl, 1572864, 62);
            // This callback has no change check, so it is built only on first composition and then
            // reused for as long as the slot lives.
            Object remembered = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.EMPTY;
            if (remembered == empty) {
                remembered = new ResetStateAction2(this.selectedState, (byte) 11);
                composerImpl.updateRememberedValue(remembered);
            }
            String str = this.deviceType;
            // The pointer-mode selector gets the device type, both touchscreen and other
            // callbacks, the cached selection callback and leadingIcon.
            ConnectionStatusKt.ShowPointerMode(str, this.touchscreenEnabled, this.otherEnabled, (ValueProducer) remembered, false, this.leadingIcon, composerImpl, 3072, 16);
            // deviceType must not be null here. Each branch runs in its own replace group with a
            // distinct key, so switching between touchscreen and other devices replaces that slot
            // content instead of mixing the two layouts.
            if (str.equals("TOUCHSCREEN")) {
                composerImpl.startReplaceGroup(1017263795);
                MutableState enabledState = this.enabled;
                boolean booleanValue = ((Boolean) enabledState.getValue()).booleanValue();
                boolean stateChanged = composerImpl.changed(enabledState);
                Object toggle = composerImpl.rememberedValue();
                // The toggle callback is rebuilt when the composer sees a different enabled state
                // object, or when the slot is still empty.
                if (stateChanged || toggle == empty) {
                    toggle = new ResetStateAction2(enabledState, (byte) 12);
                    composerImpl.updateRememberedValue(toggle);
                }
                ConnectionStatusKt.ShowActionButton(booleanValue, (ValueProducer) toggle, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1017463218);
                MutableState trailingState = this.trailingIcon;
                boolean booleanValue = ((Boolean) trailingState.getValue()).booleanValue();
                // Title and summary come from two string resources and are looked up again on
                // every composition of this branch.
                String title = NetworkUtils.getStringResource(composerImpl, 2131822170);
                String summary = NetworkUtils.getStringResource(composerImpl, 2131822171);
                boolean stateChanged = composerImpl.changed(trailingState);
                Object toggle = composerImpl.rememberedValue();
                if (stateChanged || toggle == empty) {
                    toggle = new ResetStateAction2(trailingState, (byte) 13);
                    composerImpl.updateRememberedValue(toggle);
                }
                MaterialUiKt.LabeledToggle(booleanValue, title, summary, (ValueProducer) toggle, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            DeviceListState deviceListState = this.deviceList;
            // An empty item list still opens and closes an empty replace group, which keeps the
            // group structure the same in both cases.
            if (!((List) deviceListState.store.items.getValue()).isEmpty()) {
                composerImpl.startReplaceGroup(1017892785);
                boolean isEnabled = deviceListState.isEnabled();
                // changedInstance compares by identity, so a new DeviceListState object makes the
                // toggle action be rebuilt against it.
                boolean instanceChanged = composerImpl.changedInstance(deviceListState);
                Object action = composerImpl.rememberedValue();
                if (instanceChanged || action == empty) {
                    action = new DeviceListToggleAction(deviceListState, (byte) 0);
                    composerImpl.updateRememberedValue(action);
                }
                DeviceListKt.DeviceListToggle(isEnabled, (ValueProducer) action, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1018076336);
                composerImpl.endReplaceGroup();
            }
            // The spacer has weight 1, so it takes all remaining width and pushes the pairing and
            // action buttons to the row's end.
            Spacer.emit(composerImpl, new WeightElement(1.0f, true));
            GestureOutputs gestureOutputs = this.pairingState;
            // The pairing button appears only while the pairing outputs report active; otherwise
            // an empty group keeps the slots stable.
            if (gestureOutputs.isActive()) {
                composerImpl.startReplaceGroup(1018178977);
                boolean instanceChanged = composerImpl.changedInstance(gestureOutputs);
                Object action = composerImpl.rememberedValue();
                if (instanceChanged || action == empty) {
                    action = new PairingAction(gestureOutputs, (byte) 0);
                    composerImpl.updateRememberedValue(action);
                }
                ArrayUtils.iconButton((ValueProducer) action, null, false, null, null, ColorScheme.pairingIcon, composerImpl, 1572864, 62);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1018408656);
                composerImpl.endReplaceGroup();
            }
            // The action button is always emitted last, after the optional pairing button.
            ArrayUtils.iconButton(this.actionSection, null, false, null, null, ColorScheme.actionIcon, composerImpl, 1572864, 62);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
