package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Partial of the waiting ScreenContent: its seventeen-capture form, ConnectionStatusKt.DrawRemoteBitmap's
 * inline controls row (the waiting DeviceSettingsContent's row). In the build so far: the pointer-mode
 * switch (its mode passed to deviceType) and, in TOUCHSCREEN mode, the touchscreen-only toggle bound to
 * enabled. The row's icon buttons, the other modes' labelled toggle, the cursor toggle and the scale
 * button wait with DeviceSettingsContent. The four-capture form waits with the waiting copy.
 */
public final class ScreenContent implements Function2 {
    public final ValueProducer headerSection;
    public final ValueProducer descriptionSection;
    public final ValueProducer contentSection;
    public final ValueProducer footerSection;
    public final String deviceType;
    public final ResultCallback3 touchscreenEnabled;
    public final ResultCallback3 otherEnabled;
    public final boolean leadingIcon;
    public final MutableState enabled;
    public final MutableState trailingIcon;
    public final BitmapPainterState deviceList;
    public final GestureOutputs pairingState;
    public final ValueProducer actionSection;
    public final MutableState modeState;
    public final DisplayMode actionHandler;
    public final String actionTarget;
    public final MutableState selectedState;

    public ScreenContent(ValueProducer headerSection, ValueProducer descriptionSection, ValueProducer contentSection, ValueProducer footerSection, String deviceType, ResultCallback3 touchscreenEnabled, ResultCallback3 otherEnabled, boolean leadingIcon, MutableState enabled, MutableState trailingIcon, BitmapPainterState deviceList, GestureOutputs pairingState, ValueProducer actionSection, MutableState modeState, DisplayMode actionHandler, String actionTarget, MutableState selectedState) {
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
        Composer composerImpl = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low two bits equal to 2 mean the parent reports no change, and bit 0 forces execution.
        if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // A full-width row padded 8 horizontally and 4 vertically.
            Modifier modifier = MailScreensKt.paddingHorizontalVertical(DimensionUtils.fillWidth(ComposeUnits.base, 1.0f), 8.0f, 4.0f);
            Alignment.Vertical alignment = ComposeKeys.centerAlignSmall;
            MeasurePolicy measurePolicy = ModifierFactory.measurePolicy(ColorScheme.rowArrangement, alignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composerImpl, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(AlignmentSpec.factory);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, measurePolicy);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, localMap);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, hashCode);
            ViewUtilsKt.emitUnit(composerImpl);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
            // Created only when the slot is empty, so the same action survives every later recomposition.
            Object remembered = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.EMPTY;
            if (remembered == empty) {
                remembered = new ResetStateAction2(this.selectedState, (byte) 11);
                composerImpl.updateRememberedValue(remembered);
            }
            String str = this.deviceType;
            ConnectionStatusKt.ShowPointerMode(str, this.touchscreenEnabled, this.otherEnabled, (ValueProducer) remembered, false, this.leadingIcon, composerImpl, 3072, 16);
            if (str.equals("TOUCHSCREEN")) {
                composerImpl.startReplaceGroup(1017263795);
                MutableState enabledState = this.enabled;
                boolean booleanValue = ((Boolean) enabledState.getValue()).booleanValue();
                boolean stateChanged = composerImpl.changed(enabledState);
                Object toggle = composerImpl.rememberedValue();
                if (stateChanged || toggle == empty) {
                    toggle = new ResetStateAction2(enabledState, (byte) 12);
                    composerImpl.updateRememberedValue(toggle);
                }
                ConnectionStatusKt.ShowActionButton(booleanValue, (ValueProducer) toggle, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1017463218);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
