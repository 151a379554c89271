/*
 * Composes the terminal screen for one command session by passing its emulator, styling values and
 * a set of input callbacks to ContextsKt.terminal. Each invocation first asks the Composer whether
 * it may skip. If not, it derives the cursor, selection and scale settings from the captured flags
 * and from the press and drag states. Each callback object is cached with rememberedValue and
 * rebuilt only when one of its keys reports a change or its slot is still empty. The cached slots
 * are read by position, so the blocks must keep their order and must never be skipped
 * conditionally.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import org.talrelix.terminal.AmbiwidthMode;
import org.talrelix.terminal.ModifierManager;
import org.talrelix.terminal.ScrollController;
import org.talrelix.terminal.TerminalEmulator;
import org.talrelix.terminal.TerminalGestureCallback;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class TerminalContentLambda implements Function2 {
    public final CommandSession session;
    public final long backgroundColor;
    public final float backgroundAlpha;
    public final int horizontalPadding;
    public final int fontSizeSp;
    public final boolean showCursor;
    public final boolean focused;
    public final boolean blinkCursor;
    public final int cursorStyle;
    public final boolean hasSelection;
    public final boolean scaleWithFontSize;
    public final boolean pressFeedback;
    public final Typeface typeface;
    public final AmbiwidthMode ambiwidthMode;
    public final long foregroundColor;
    public final ScrollController scrollState;
    public final ValueProducer focusHandler;
    public final View hostView;
    public final SoftwareKeyboardController onTap;
    public final ModifierManager modifierManager;
    public final MapHolder keyboardState;
    public final TerminalViewModel viewModel;
    public final Context context;
    public final String fontFamily;
    public final String fallbackFontFamily;
    public final MapHolder linkState;
    public final boolean linksEnabled;
    public final TerminalGestureCallback gestureCallback;
    public final ValueProducer onSelectionStart;
    public final ValueProducer onSelectionEnd;
    public final GestureConfig clipboardManager;
    public final boolean showScrollbar;
    /**
     * These states are read on every invocation, so press and drag changes reach the cursor,
     * selection and scale values without a new lambda instance.
     */
    public final State pressedState;
    public final State dragState;
    public final MutableState inputState;
    public final MutableState hoveredLinkState;

    public TerminalContentLambda(CommandSession session, long backgroundColor, float backgroundAlpha, int horizontalPadding,
            int fontSizeSp, boolean showCursor, boolean focused, boolean blinkCursor, int cursorStyle, boolean hasSelection,
            boolean scaleWithFontSize, boolean pressFeedback, Typeface typeface, AmbiwidthMode ambiwidthMode,
            long foregroundColor, ScrollController scrollState, ValueProducer focusHandler, View hostView, SoftwareKeyboardController onTap,
            ModifierManager modifierManager, MapHolder keyboardState, TerminalViewModel viewModel, Context context,
            String fontFamily, String fallbackFontFamily, MapHolder linkState, boolean linksEnabled,
            TerminalGestureCallback gestureCallback, ValueProducer onSelectionStart, ValueProducer onSelectionEnd,
            GestureConfig clipboardManager, boolean showScrollbar, State pressedState,
            State dragState, MutableState inputState, MutableState hoveredLinkState) {
        this.session = session;
        this.backgroundColor = backgroundColor;
        this.backgroundAlpha = backgroundAlpha;
        this.horizontalPadding = horizontalPadding;
        this.fontSizeSp = fontSizeSp;
        this.showCursor = showCursor;
        this.focused = focused;
        this.blinkCursor = blinkCursor;
        this.cursorStyle = cursorStyle;
        this.hasSelection = hasSelection;
        this.scaleWithFontSize = scaleWithFontSize;
        this.pressFeedback = pressFeedback;
        this.typeface = typeface;
        this.ambiwidthMode = ambiwidthMode;
        this.foregroundColor = foregroundColor;
        this.scrollState = scrollState;
        this.focusHandler = focusHandler;
        this.hostView = hostView;
        this.onTap = onTap;
        this.modifierManager = modifierManager;
        this.keyboardState = keyboardState;
        this.viewModel = viewModel;
        this.context = context;
        this.fontFamily = fontFamily;
        this.fallbackFontFamily = fallbackFontFamily;
        this.linkState = linkState;
        this.linksEnabled = linksEnabled;
        this.gestureCallback = gestureCallback;
        this.onSelectionStart = onSelectionStart;
        this.onSelectionEnd = onSelectionEnd;
        this.clipboardManager = clipboardManager;
        this.showScrollbar = showScrollbar;
        this.pressedState = pressedState;
        this.dragState = dragState;
        this.inputState = inputState;
        this.hoveredLinkState = hoveredLinkState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // When the low two bits equal 2, no parameter changed and shouldExecute may skip. In that
        // case the else branch jumps to the end of the group.
        boolean shouldCompose = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(shouldCompose, forceFlag)) {
            CommandSession session = this.session;
            TerminalEmulator vt = session.vt;
            Modifier fill = DimensionUtils.fillMaxSize;
            long backgroundColor = this.backgroundColor;
            float backgroundAlpha = this.backgroundAlpha;
            // Fills the available space and paints backgroundColor, adjusted by backgroundAlpha
            // through ColorUtils.copyWithAlpha, in a rectangle shape. It then applies
            // horizontalPadding through paddingHorizontalVerticalDefault.
            Modifier modifier = MailScreensKt.paddingHorizontalVerticalDefault(
                    CoroutineScopeProvider.background(fill, ColorUtils.copyWithAlpha(backgroundColor, backgroundAlpha), Globals.rectangleShape),
                    horizontalPadding, 0.0F, 2);
            int fontSizeSp = this.fontSizeSp;
            long fontSize = SharedHelpers2.packInt(fontSizeSp);
            boolean focused = this.focused;
            // An unfocused terminal never shows a cursor, whatever showCursor says.
            boolean cursorVisible = showCursor && focused;
            // Style 0 is passed unless the cursor blinks and the view is focused. For example,
            // blinkCursor true while unfocused gives 0, not cursorStyle.
            int activeCursorStyle = blinkCursor && focused ? cursorStyle : 0;
            State pressed = pressedState;
            // Selection display stays on while a press or a drag is active, or while a selection
            // already exists.
            boolean selectionVisible = (Boolean) pressed.getValue() || (Boolean) dragState.getValue() || hasSelection;
            float visibleScale = 1.0F;
            // Scale relative to a 14sp base font, never below 1.
            if (scaleWithFontSize && !(Boolean) pressed.getValue()) {
                // A 14sp font gives 4.0. A 3sp font gives 12/14, about 0.86, which is below 1, so
                // visibleScale stays 1. While pressed, the scale is always 1.
                float fontScale = fontSizeSp * 4.0F / 14.0F;
                if (!(fontScale < 1.0F)) {
                    visibleScale = fontScale;
                }
            }
            // True only while pressed, and only if pressFeedback is on.
            boolean cursorOnPress = (Boolean) pressed.getValue() && pressFeedback;

            boolean focusChanged = impl.changed(focused);
            ValueProducer focusHandler = this.focusHandler;
            // The non-short-circuit | makes every changed call run each time, because each call
            // reads and records a value in the composition's slots.
            boolean focusCallbackChanged = focusChanged | impl.changed(focusHandler);
            Object next = impl.rememberedValue();
            Object emptySlot = ComposerEmptySlot.EMPTY;
            // Rebuilt when focus or the focus handler changed, or on first composition while the
            // slot still holds EMPTY.
            if (focusCallbackChanged || next == emptySlot) {
                next = new FocusCallback(focused, focusHandler, (byte) 4);
                impl.updateRememberedValue(next);
            }
            ValueProducer focusCallback = (ValueProducer) next;

            boolean tapFocusChanged = impl.changed(focused) | impl.changed(focusHandler);
            View hostView = this.hostView;
            boolean tapViewChanged = tapFocusChanged | impl.changedInstance(hostView);
            boolean tapDefaultsChanged = impl.changed(TapDefaults.INSTANCE) | tapViewChanged;
            SoftwareKeyboardController onTap = this.onTap;
            boolean tapChanged = tapDefaultsChanged | impl.changedInstance(onTap);
            Object next2 = impl.rememberedValue();
            // Keyed on focus, the focus handler, hostView, TapDefaults.INSTANCE and onTap. A
            // change in any one of them builds a new ActionTask.
            if (tapChanged || next2 == emptySlot) {
                next2 = new ActionTask(focused, focusHandler, hostView, scrollState, onTap, (byte) 5);
                impl.updateRememberedValue(next2);
            }
            ValueProducer tapCallback = (ValueProducer) next2;

            MapHolder keyboardState = this.keyboardState;
            boolean keyDepsChanged = impl.changed(keyboardState) | impl.changedInstance(session);
            TerminalViewModel viewModel = this.viewModel;
            boolean keyChanged = keyDepsChanged | impl.changedInstance(viewModel);
            Object next3 = impl.rememberedValue();
            // Keyed on keyboardState, the session and the view model. inputState is passed through
            // to the handler.
            if (keyChanged || next3 == emptySlot) {
                KeyInputHandler keyInputHandler = new KeyInputHandler(keyboardState, session, viewModel, inputState, (byte) 26);
                impl.updateRememberedValue(keyInputHandler);
                next3 = keyInputHandler;
            }
            ResultCallback3 onKey = (ResultCallback3) next3;

            Context context = this.context;
            boolean contextChanged = impl.changedInstance(context);
            String fontFamily = this.fontFamily;
            boolean fontChanged = contextChanged | impl.changed(fontFamily);
            String fallbackFontFamily = this.fallbackFontFamily;
            boolean fallbackChanged = fontChanged | impl.changed(fallbackFontFamily);
            Object next4 = impl.rememberedValue();
            // Keyed on the context and both font family names.
            if (fallbackChanged || next4 == emptySlot) {
                next4 = new ToastOrLinkAction(context, fontFamily, fallbackFontFamily, (byte) 2);
                impl.updateRememberedValue(next4);
            }
            ResultCallback3 onLinkAction = (ResultCallback3) next4;

            MapHolder linkState = this.linkState;
            boolean linkDepsChanged = impl.changed(linkState) | impl.changedInstance(session) | impl.changedInstance(viewModel);
            boolean linksEnabled = this.linksEnabled;
            boolean linkChanged = linkDepsChanged | impl.changed(linksEnabled);
            Object next5 = impl.rememberedValue();
            // Keyed on linkState, the session, the view model and linksEnabled, so toggling links
            // replaces the click handler.
            if (linkChanged || next5 == emptySlot) {
                next5 = new LinkClickHandler(linkState, session, viewModel, linksEnabled, hoveredLinkState);
                impl.updateRememberedValue(next5);
            }
            ResultCallback3 onLinkClick = (ResultCallback3) next5;

            boolean viewModelChanged = impl.changedInstance(viewModel);
            Object next6 = impl.rememberedValue();
            // Depends only on the view model instance.
            if (viewModelChanged || next6 == emptySlot) {
                next6 = new ViewModelAction(viewModel, (byte) 3);
                impl.updateRememberedValue(next6);
            }
            ResultCallback3 viewModelAction = (ResultCallback3) next6;

            boolean firstUpdaterChanged = impl.changedInstance(viewModel) | impl.changedInstance(session);
            Object next7 = impl.rememberedValue();
            // The two TerminalSessionUpdater objects share the same keys and differ only in their
            // last byte argument, 0 here and 1 below. Each one still needs its own remembered
            // slot.
            if (firstUpdaterChanged || next7 == emptySlot) {
                next7 = new TerminalSessionUpdater(viewModel, session, (byte) 0);
                impl.updateRememberedValue(next7);
            }
            ResultCallback3 sessionUpdater = (ResultCallback3) next7;

            boolean secondUpdaterChanged = impl.changedInstance(viewModel) | impl.changedInstance(session);
            Object next8 = impl.rememberedValue();
            if (secondUpdaterChanged || next8 == emptySlot) {
                next8 = new TerminalSessionUpdater(viewModel, session, (byte) 1);
                impl.updateRememberedValue(next8);
            }
            ResultCallback3 sessionUpdater2 = (ResultCallback3) next8;

            // The callbacks passed here are the cached instances, so when their keys are unchanged
            // the terminal receives the same objects as on the previous composition.
            ContextsKt.terminal(vt, modifier, typeface, ambiwidthMode, fontSize, 0L, 0L, backgroundColor, foregroundColor,
                    backgroundAlpha, focused, cursorVisible, activeCursorStyle, scrollState, focusCallback, tapCallback, null,
                    modifierManager, onKey, onLinkAction, onLinkClick, viewModelAction, gestureCallback, visibleScale,
                    onSelectionStart, onSelectionEnd, clipboardManager, showScrollbar, sessionUpdater, sessionUpdater2,
                    selectionVisible, cursorOnPress, impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
