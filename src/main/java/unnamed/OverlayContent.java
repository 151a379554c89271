package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * ConnectionStatusKt.DrawRemoteBitmap's floating controls panel, which is CredentialSettingsScreen (the
 * same eighteen captures; its display mode handed on as the mode's ActionHandler icon).
 */
public final class OverlayContent implements Function2 {
    public final ValueProducer onPrimaryAction;
    public final ValueProducer primaryContent;
    public final ValueProducer onSecondaryAction;
    public final ValueProducer secondaryContent;
    public final String rpIdText;
    public final ResultCallback3 onRpIdChange;
    public final ResultCallback3 onRpIdSubmit;
    public final boolean isEnabled;
    public final MutableState touchscreenEnabled;
    public final MutableState secondaryEnabled;
    public final BitmapPainterState keyState;
    public final GestureOutputs gestureOutputs;
    public final ValueProducer onFinish;
    public final MutableState dialogState;
    public final MutableState selectedState;
    public final DisplayMode credentialInfo;
    public final String credentialName;
    public final MutableState selectedRoute;

    public OverlayContent(ValueProducer onPrimaryAction, ValueProducer primaryContent, ValueProducer onSecondaryAction, ValueProducer secondaryContent, String rpIdText, ResultCallback3 onRpIdChange, ResultCallback3 onRpIdSubmit, boolean isEnabled, MutableState touchscreenEnabled, MutableState secondaryEnabled, BitmapPainterState keyState, GestureOutputs gestureOutputs, ValueProducer onFinish, MutableState dialogState, MutableState selectedState, DisplayMode credentialInfo, String credentialName, MutableState selectedRoute) {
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
        return new CredentialSettingsScreen(onPrimaryAction, primaryContent, onSecondaryAction, secondaryContent, rpIdText, onRpIdChange,
                onRpIdSubmit, isEnabled, touchscreenEnabled, secondaryEnabled, keyState, gestureOutputs, onFinish, dialogState,
                selectedState, ActionHandler.of(credentialInfo), credentialName, selectedRoute).invoke(composerArg, changedArg);
    }
}
