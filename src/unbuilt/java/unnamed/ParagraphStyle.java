/*
 * Captures every argument of one ConnectionStatusKt.RemoteDesktopScreen call so that the screen
 * can be composed again with the same inputs through a Function2 taking a Composer. invoke
 * recomputes the four changed masks with updateChangedFlags, forcing the lowest bit of the first
 * one, and forwards all stored values, the composer and the default masks in the order in which
 * they were captured. It holds no state beyond these final fields, so every call repeats the same
 * screen call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParagraphStyle implements Function2 {
    /**
     * The order of all fields follows the parameters of RemoteDesktopScreen, so adding or moving a
     * parameter means changing the field list, the constructor and invoke together.
     */
    public final ValueHolder6 connectionState;
    public final ValueHolder6 displayState;
    public final ValueHolder6 cursorState;
    public final ValueHolder6 statusState;
    public final SessionConfig session;
    public final InputConfig inputConfig;
    public final boolean interactive;
    public final int maxLines;
    public final float letterSpacing;
    public final ScreenLayout fontFamily;
    public final List spans;
    public final ValueHandler onConnect;
    public final ValueHandler onDisconnect;
    public final ValueProducer onBack;
    /**
     * The gesture and pointer callbacks, whether Function2, ValueProducer or ValueHandler, are
     * only passed through; this class never calls them.
     */
    public final Function2 touchDoubleTap;
    public final Function2 gestureTouch;
    public final Function2 mouseScroll;
    public final Function2 mouseZoom;
    public final Function2 mousePan;
    public final ValueProducer touchTap;
    public final ValueProducer mouseRotate;
    public final ValueProducer touchLongPress;
    public final ValueHandler gestureZoom;
    public final ValueHandler gestureTap;
    public final ValueHandler gestureDrag;
    public final ValueHandler touchDrag;
    public final ValueHandler contextMenuTap;
    public final ValueHandler modifierTap;
    public final ValueHandler modifierLongPress;
    public final ValueProducer modifierDoubleTap;
    public final ValueHandler contextMenuDrag;
    public final ValueHolder6 connectionTitle;
    public final ValueHolder6 connectionSubtitle;
    public final String terminalTitle;
    public final ValueHandler contextMenuDoubleTap;
    public final float terminalFontSize;
    public final ValueHandler selectionLongPress;
    public final ScreenStyle terminalTypography;
    public final ValueHandler shortcuts;
    public final ValueProducer selectionCopyTap;
    public final int keyboardType;
    public final ValueProducer selectionPaste;
    public final ValueProducer contextDismiss;
    public final ScreenOptions validationLabel;
    public final ValueHandler actionFeedback;
    public final boolean showHints;
    public final String validationMessage;
    public final String validationIcon;
    /**
     * changed through changed3 are the caller's changed masks, passed on after updateChangedFlags;
     * defaults and defaults1 are default masks passed on as they are.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int defaults;
    /**
     * Only the low 16 bits of the defaults1 argument survive, so 0x10003 is stored as 3 and 0x8000
     * becomes -32768.
     */
    public final short defaults1;

    /**
     * Takes defaults1 as an int and every other value with the type of its field; all values are
     * stored unchanged apart from the narrowing of defaults1.
     */
    public ParagraphStyle(ValueHolder6 connectionState, ValueHolder6 displayState, ValueHolder6 cursorState,
            ValueHolder6 statusState, SessionConfig session, InputConfig inputConfig, boolean interactive,
            int maxLines, float letterSpacing, ScreenLayout fontFamily, List spans,
            ValueHandler onConnect, ValueHandler onDisconnect, ValueProducer onBack,
            Function2 touchDoubleTap, Function2 gestureTouch, Function2 mouseScroll,
            Function2 mouseZoom, Function2 mousePan, ValueProducer touchTap,
            ValueProducer mouseRotate, ValueProducer touchLongPress,
            ValueHandler gestureZoom, ValueHandler gestureTap, ValueHandler gestureDrag,
            ValueHandler touchDrag, ValueHandler contextMenuTap,
            ValueHandler modifierTap, ValueHandler modifierLongPress,
            ValueProducer modifierDoubleTap, ValueHandler contextMenuDrag,
            ValueHolder6 connectionTitle, ValueHolder6 connectionSubtitle, String terminalTitle,
            ValueHandler contextMenuDoubleTap, float terminalFontSize, ValueHandler selectionLongPress,
            ScreenStyle terminalTypography, ValueHandler shortcuts, ValueProducer selectionCopyTap,
            int keyboardType, ValueProducer selectionPaste, ValueProducer contextDismiss,
            ScreenOptions validationLabel, ValueHandler actionFeedback, boolean showHints,
            String validationMessage, String validationIcon, int changed, int changed1, int changed2,
            int changed3, int defaults, int defaults1) {
        this.connectionState = connectionState;
        this.displayState = displayState;
        this.cursorState = cursorState;
        this.statusState = statusState;
        this.session = session;
        this.inputConfig = inputConfig;
        this.interactive = interactive;
        this.maxLines = maxLines;
        this.letterSpacing = letterSpacing;
        this.fontFamily = fontFamily;
        this.spans = spans;
        this.onConnect = onConnect;
        this.onDisconnect = onDisconnect;
        this.onBack = onBack;
        this.touchDoubleTap = touchDoubleTap;
        this.gestureTouch = gestureTouch;
        this.mouseScroll = mouseScroll;
        this.mouseZoom = mouseZoom;
        this.mousePan = mousePan;
        this.touchTap = touchTap;
        this.mouseRotate = mouseRotate;
        this.touchLongPress = touchLongPress;
        this.gestureZoom = gestureZoom;
        this.gestureTap = gestureTap;
        this.gestureDrag = gestureDrag;
        this.touchDrag = touchDrag;
        this.contextMenuTap = contextMenuTap;
        this.modifierTap = modifierTap;
        this.modifierLongPress = modifierLongPress;
        this.modifierDoubleTap = modifierDoubleTap;
        this.contextMenuDrag = contextMenuDrag;
        this.connectionTitle = connectionTitle;
        this.connectionSubtitle = connectionSubtitle;
        this.terminalTitle = terminalTitle;
        this.contextMenuDoubleTap = contextMenuDoubleTap;
        this.terminalFontSize = terminalFontSize;
        this.selectionLongPress = selectionLongPress;
        this.terminalTypography = terminalTypography;
        this.shortcuts = shortcuts;
        this.selectionCopyTap = selectionCopyTap;
        this.keyboardType = keyboardType;
        this.selectionPaste = selectionPaste;
        this.contextDismiss = contextDismiss;
        this.validationLabel = validationLabel;
        this.actionFeedback = actionFeedback;
        this.showHints = showHints;
        this.validationMessage = validationMessage;
        this.validationIcon = validationIcon;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaults = defaults;
        this.defaults1 = (short) defaults1;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The lowest bit is set on the first mask before its update, so a changed value of 6 is
        // passed as 7; each of the four masks goes through updateChangedFlags on its own.
        int changedFlags = AnimationDefaults.updateChangedFlags(this.changed | 1);
        int changedFlags1 = AnimationDefaults.updateChangedFlags(this.changed1);
        int changedFlags2 = AnimationDefaults.updateChangedFlags(this.changed2);
        int changedFlags3 = AnimationDefaults.updateChangedFlags(this.changed3);
        // Passes the stored values in capture order, followed by the composer, the four updated
        // masks and the two default masks untouched.
        ConnectionStatusKt.RemoteDesktopScreen(this.connectionState, this.displayState, this.cursorState,
                this.statusState, this.session, this.inputConfig, this.interactive, this.maxLines,
                this.letterSpacing, this.fontFamily, this.spans, this.onConnect, this.onDisconnect, this.onBack,
                this.touchDoubleTap, this.gestureTouch, this.mouseScroll, this.mouseZoom, this.mousePan,
                this.touchTap, this.mouseRotate, this.touchLongPress, this.gestureZoom, this.gestureTap,
                this.gestureDrag, this.touchDrag, this.contextMenuTap, this.modifierTap, this.modifierLongPress,
                this.modifierDoubleTap, this.contextMenuDrag, this.connectionTitle, this.connectionSubtitle,
                this.terminalTitle, this.contextMenuDoubleTap, this.terminalFontSize, this.selectionLongPress,
                this.terminalTypography, this.shortcuts, this.selectionCopyTap, this.keyboardType,
                this.selectionPaste, this.contextDismiss, this.validationLabel, this.actionFeedback,
                this.showHints, this.validationMessage, this.validationIcon,
                composer,
                changedFlags, changedFlags1, changedFlags2, changedFlags3, this.defaults, this.defaults1);
        // Function2 must return an object; Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
