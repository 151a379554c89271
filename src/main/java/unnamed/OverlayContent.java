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
 * ConnectionStatusKt.DrawRemoteBitmap's floating controls panel (the waiting CredentialSettingsScreen's
 * column, the same eighteen captures). In the build so far: the pointer-mode switch (its mode passed to
 * rpIdText, with the scale button) and, in TOUCHSCREEN mode, the touchscreen-only toggle bound to
 * touchscreenEnabled. The panel's buttons, the other modes' labelled toggle, the cursor toggle and the
 * clear button wait with CredentialSettingsScreen.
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
        int changed = (Integer) changedArg;
        Composer composer = (Composer) composerArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier padded = MailScreensKt.paddingAll(ComposeUnits.base, 8f);
            MeasurePolicy measurePolicy = ModifierFactory.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = Broadcast.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.FACTORY);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignEnd, measurePolicy);
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignCenter, locals);
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStretch, compositeKey);
            ViewUtilsKt.emitUnit(composer);
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStart, modifier);
            Object emptySlot = ComposerEmptySlot.EMPTY;
            Object routeReset = composer.rememberedValue();
            if (routeReset == emptySlot) {
                routeReset = new ResetStateAction2(this.selectedRoute, ((byte) 14));
                composer.updateRememberedValue(routeReset);
            }
            ConnectionStatusKt.ShowPointerMode(this.rpIdText, this.onRpIdChange, this.onRpIdSubmit, ((ValueProducer) routeReset), true, this.isEnabled, composer, 27648, 0);
            if (this.rpIdText.equals("TOUCHSCREEN")) {
                composer.startReplaceableGroup(1185535923);
                MutableState touchscreen = this.touchscreenEnabled;
                boolean touchscreenOn = ((Boolean) touchscreen.getValue()).booleanValue();
                boolean touchscreenChanged = composer.changed(touchscreen);
                Object toggle = composer.rememberedValue();
                if (touchscreenChanged || toggle == emptySlot) {
                    toggle = new ResetStateAction2(touchscreen, ((byte) 15));
                    composer.updateRememberedValue(toggle);
                }
                ConnectionStatusKt.ShowActionButton(touchscreenOn, ((ValueProducer) toggle), composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1185751466);
                composer.endReplaceableGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
