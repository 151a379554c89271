/*
 * Captures seventeen values for a composable. On each invocation it builds a new
 * DeviceSettingsContent from them and delegates to it. The only change made along the way is
 * wrapping the stored display mode with ActionHandler.of. Every other capture passes through
 * unchanged and in the same order. Any state the delegate keeps in its own fields is rebuilt on
 * each call, while shared state lives in the MutableState captures, which stay the same objects
 * across calls.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * The seventeen-capture form under this name: ConnectionStatusKt.DrawRemoteBitmap's inline controls row,
 * which is DeviceSettingsContent (the same captures; its display mode handed on as the mode's
 * ActionHandler icon). The four-capture form waits with the waiting copy.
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
    /**
     * This field keeps the raw DisplayMode. It is converted only inside invoke, so every call
     * wraps it again.
     */
    public final DisplayMode actionHandler;
    public final String actionTarget;
    public final MutableState selectedState;

    /**
     * The parameter order mirrors the order the delegate's constructor takes. Reordering only one
     * side would swap same-typed captures without any compile error: touchscreenEnabled and
     * otherEnabled are both ResultCallback3, and enabled, trailingIcon, modeState and
     * selectedState are all MutableState.
     */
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
        // Both arguments go to the delegate untouched, and its result is returned as it is, so
        // skipping and recomposition are decided entirely by DeviceSettingsContent.
        return new DeviceSettingsContent(headerSection, descriptionSection, contentSection, footerSection, deviceType, touchscreenEnabled,
                otherEnabled, leadingIcon, enabled, trailingIcon, deviceList, pairingState, actionSection, modeState,
                ActionHandler.of(actionHandler), actionTarget, selectedState).invoke(obj, obj2);
    }
}
