/*
 * Composes a surface whose touch input goes to a remembered TouchEventHandler and whose inside is
 * a ComposeContentLambda2 built from every field except modifier and clipboard. The primary
 * constructor only stores its 27 arguments, and the secondary one first adapts three Function1
 * callbacks through callback. invoke, run with a Composer and the changed flags, either skips its
 * group or keys the handler on enabled, the View, the FocusRequester and the InputController,
 * attaches it to the modifier and draws the surface.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import org.talrelix.terminal.SelectionController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionOverlayContent implements Function2 {
    public final boolean enabled;
    /**
     * Gets the pointer input attached in invoke; the surface is drawn with the result.
     */
    public final Modifier modifier;
    public final View view;
    /**
     * Holds the FocusRequester that keys the touch handler by identity and is also passed into the
     * content lambda.
     */
    public final FocusRequester viewModel;
    /**
     * Serves only as a key and argument of the touch handler; the content lambda does not receive
     * it.
     */
    public final InputController clipboard;
    public final ConfigHolder2 selectionState;
    public final ResultCallback3 firstCallback;
    public final ResultCallback3 secondCallback;
    public final ValueProducer firstAction;
    public final ValueProducer secondAction;
    public final StateEvent cursorState;
    public final DetailEvent scrollInfo;
    public final ResultCallback3 thirdCallback;
    public final boolean showCursorHandle;
    public final SelectionController controller;
    public final boolean selectionActive;
    public final boolean singleLine;
    public final boolean autoScroll;
    public final boolean readOnly;
    public final boolean cursorVisible;
    public final boolean showMagnifier;
    public final ListEvent textStyle;
    public final MutableState startState;
    public final MutableState endState;
    public final MutableState dragState;
    public final MutableState magnifier;
    public final Function2 sideToolContent;

    public SelectionOverlayContent(
            boolean enabled,
            Modifier modifier,
            View view,
            FocusRequester viewModel,
            InputController clipboard,
            ConfigHolder2 selectionState,
            ResultCallback3 firstCallback,
            ResultCallback3 secondCallback,
            ValueProducer firstAction,
            ValueProducer secondAction,
            StateEvent cursorState,
            DetailEvent scrollInfo,
            ResultCallback3 thirdCallback,
            boolean showCursorHandle,
            SelectionController controller,
            boolean selectionActive,
            boolean singleLine,
            boolean autoScroll,
            boolean readOnly,
            boolean cursorVisible,
            boolean showMagnifier,
            ListEvent textStyle,
            MutableState startState,
            MutableState endState,
            MutableState dragState,
            MutableState magnifier,
            Function2 sideToolContent) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.view = view;
        this.viewModel = viewModel;
        this.clipboard = clipboard;
        this.selectionState = selectionState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.cursorState = cursorState;
        this.scrollInfo = scrollInfo;
        this.thirdCallback = thirdCallback;
        this.showCursorHandle = showCursorHandle;
        this.controller = controller;
        this.selectionActive = selectionActive;
        this.singleLine = singleLine;
        this.autoScroll = autoScroll;
        this.readOnly = readOnly;
        this.cursorVisible = cursorVisible;
        this.showMagnifier = showMagnifier;
        this.textStyle = textStyle;
        this.startState = startState;
        this.endState = endState;
        this.dragState = dragState;
        this.magnifier = magnifier;
        this.sideToolContent = sideToolContent;
    }

    /** The same content with its three callbacks as Kotlin's Function1 (ExtraKeys.ExtraKeysBar hands them on so). */
    public SelectionOverlayContent(boolean enabled, Modifier modifier, View view, FocusRequester viewModel,
            InputController clipboard, ConfigHolder2 selectionState, Function1 firstCallback, Function1 secondCallback,
            ValueProducer firstAction, ValueProducer secondAction, StateEvent cursorState, DetailEvent scrollInfo,
            Function1 thirdCallback, boolean showCursorHandle, SelectionController controller, boolean selectionActive,
            boolean singleLine, boolean autoScroll, boolean readOnly, boolean cursorVisible, boolean showMagnifier,
            ListEvent textStyle, MutableState startState, MutableState endState, MutableState dragState,
            MutableState magnifier, Function2 sideToolContent) {
        // Each Function1 is converted before the primary constructor runs, so the callback fields
        // hold only ResultCallback3 values or null.
        this(enabled, modifier, view, viewModel, clipboard, selectionState, callback(firstCallback),
                callback(secondCallback), firstAction, secondAction, cursorState, scrollInfo, callback(thirdCallback),
                showCursorHandle, controller, selectionActive, singleLine, autoScroll, readOnly, cursorVisible,
                showMagnifier, textStyle, startState, endState, dragState, magnifier, sideToolContent);
    }

    /**
     * Returns null for null and gives back a Function1 that already is a ResultCallback3 as
     * itself; any other function is wrapped in a method reference forwarding to its invoke, which
     * needs ResultCallback3 to be a single-method interface matching Function1.invoke.
     */
    private static ResultCallback3 callback(Function1 function) {
        if (function == null || function instanceof ResultCallback3) {
            return (ResultCallback3) function;
        }
        return function::invoke;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int modifier3 = (Integer) obj2;
        // The low two bits of the changed flags decide whether skipping is allowed: flags 6 give 6
        // & 3 = 2 and so false, letting shouldExecute skip when the composer can, while flags 1
        // give true.
        boolean shouldRun = (modifier3 & 3) != 2;
        Composer scope = (Composer) composer;
        if (scope.shouldExecute(shouldRun, modifier3 & 1)) {
            boolean enabled = this.enabled;
            float focused = enabled ? 4f : 2f;
            Boolean keyboardTypeOption = enabled;
            // Each changed call compares its value with the one stored at the previous composition
            // and records the new one, so all four must run on every pass in the same order; they
            // are joined with | rather than a short-circuiting ||.
            boolean selectionRegistrar = scope.changed(enabled);
            View hapticFeedback = this.view;
            selectionRegistrar |= scope.changed(hapticFeedback);
            FocusRequester controller = this.viewModel;
            // changedInstance compares the FocusRequester by identity, whereas changed on the
            // other three inputs compares by equality.
            selectionRegistrar = selectionRegistrar | scope.changedInstance(controller);
            InputController view = this.clipboard;
            selectionRegistrar = selectionRegistrar | scope.changed(view);
            Object verticalArrangement = scope.rememberedValue();
            // The handler is rebuilt on the first composition, while the slot is still empty, or
            // when any of the four keys changed; otherwise the stored instance is reused, so the
            // same handler object reaches withPointerInput across recompositions.
            if (selectionRegistrar || verticalArrangement == ComposerEmptySlot.EMPTY) {
                verticalArrangement = new TouchEventHandler(enabled, hapticFeedback, controller, view);
                scope.updateRememberedValue(verticalArrangement);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) verticalArrangement;
            Modifier verticalArrangement2 = KeyboardEventDispatch.withPointerInput(this.modifier, keyboardTypeOption, handler);
            // The content lambda is remembered under a fixed key so its object stays stable across
            // recompositions. In its arguments, the controller after selectionActive is the local
            // FocusRequester from viewModel, not the SelectionController field two places earlier,
            // and hapticFeedback is the View field.
            SurfaceKt.surface(verticalArrangement2, null, 0L, 0L, focused, 0f, null,
                    ComposableLambdas.rememberLambda(-1747784313,
                            new ComposeContentLambda2(enabled, this.selectionState, this.firstCallback, this.secondCallback,
                                    this.firstAction, this.secondAction, this.cursorState, this.scrollInfo, this.thirdCallback,
                                    this.showCursorHandle, this.controller, this.selectionActive, controller, this.singleLine,
                                    this.autoScroll, this.readOnly, this.cursorVisible, hapticFeedback, this.showMagnifier,
                                    this.textStyle, this.startState, this.endState, this.dragState, this.magnifier,
                                    this.sideToolContent),
                            scope),
                    scope, 12582912, 110);
        } else {
            // When skipping, the previously composed surface stays in place and nothing is
            // remembered or rebuilt.
            scope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
