package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.key.KeyEvent;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import kotlin.jvm.functions.Function1;

/**
 * Padding modifiers under the names the callers use. Dp values come in as raw floats; where a
 * caller passes a default mask, the sides it leaves out come as 0, which is padding's default.
 */
public final class MailScreensKt {
    /** A flow as HavenApp collects it: the flow itself. */
    public static kotlinx.coroutines.flow.Flow asFlow(kotlinx.coroutines.flow.Flow flow) {
        return flow;
    }

    private MailScreensKt() {
    }

    /** A key handler that consumes no key event. */
    public static final Function1<KeyEvent, Boolean> noOpKeyHandler = event -> false;

    /** ui's Modifier.onKeyEvent(handler). */
    public static Modifier withOnKey(Modifier modifier, Function1<KeyEvent, Boolean> handler) {
        return KeyInputModifierKt.onKeyEvent(modifier, handler);
    }

    public static Modifier paddingAll(Modifier modifier, float all) {
        return ComposeBridges.paddingModifier(modifier, all);
    }

    public static Modifier padAll(Modifier modifier, float all) {
        return ComposeBridges.paddingModifier(modifier, all);
    }

    public static Modifier paddingHorizontalVertical(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridges.paddingModifier(modifier, horizontal, vertical);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridges.paddingModifier(modifier, horizontal, vertical);
    }

    public static Modifier withSymmetricPadding(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridges.paddingModifier(modifier, horizontal, vertical);
    }

    public static Modifier E(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridges.paddingModifier(modifier, horizontal, vertical);
    }

    public static Modifier paddingHorizontalVerticalDefault(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ComposeBridges.paddingModifier(modifier, horizontal, vertical);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ComposeBridges.paddingModifier(modifier, horizontal, vertical);
    }

    public static Modifier paddingEachSideDefault(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeBridges.paddingModifier(modifier, start, top, end, bottom);
    }

    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeBridges.paddingModifier(modifier, start, top, end, bottom);
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeBridges.paddingModifier(modifier, start, top, end, bottom);
    }

    public static Modifier H(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeBridges.paddingModifier(modifier, start, top, end, bottom);
    }

    /** The same padding on every side (the desktop setup card's compatibility note). */
    public static Modifier padding(Modifier modifier, float all) {
        return ComposeBridges.paddingModifier(modifier, all, all, all, all);
    }

    public static Modifier padding(Modifier modifier, PaddingValues paddingValues) {
        return PaddingKt.padding(modifier, paddingValues);
    }

    public static Modifier withPadding(Modifier modifier, PaddingValues paddingValues) {
        return PaddingKt.padding(modifier, paddingValues);
    }

    public static Modifier windowInsetsPadding(Modifier modifier, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }

    /** A mutable state flow holding value (kotlinx's MutableStateFlow(value)). */
    @SuppressWarnings("unchecked")
    public static <T> ValueStateFlow<T> wrapValue(Object value) {
        return new ValueStateFlow<>((T) value);
    }

    /** wrapValue under the name the tunnels screen's view model calls it by. */
    public static <T> ValueStateFlow<T> mutableStateFlow(Object value) {
        return wrapValue(value);
    }

    /** wrapValue under the name the step-CA view model calls it by. */
    public static <T> ValueStateFlow<T> mutableFlowOf(Object value) {
        return wrapValue(value);
    }

    /** A mutable state flow holding value under the app's flow names. */
    public static ValueHolderMutableStateFlow stateOf(Object value) {
        return new FlowState(value);
    }

    /** The mail tab's page: MailScreens.labelPage (its top bar and pane, the message editor, the rules). */
    public static void labelPage(String account, boolean flag, ValueProducer clearFlag, Modifier modifier,
            MailViewModel viewModel, Composer composer, int changed) {
        MailScreens.labelPage(account, flag, clearFlag, modifier, viewModel, composer, changed);
    }

    /** kotlin.io's AutoCloseable.use ending (closeFinally): closes, keeping a close failure as suppressed under cause. */
    public static void closeQuietly(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }

    /** The command field's label, placeholder and the cancel and confirm buttons' contents of NetworkUtils.ProxyConfigSection's form. */
    public static final Function2 fieldLabel = ProxyConfigForm.fieldLabel;
    public static final Function2 fieldPlaceholder = ProxyConfigForm.fieldPlaceholder;
    public static final Function3 cancelContent = ProxyConfigForm.cancelContent;
    public static final Function3 confirmContent = ProxyConfigForm.confirmContent;

    /** padding(start, top, end, bottom) with a default mask: a side whose bit is set (1 start, 2 top, 4 end, 8 bottom) is 0. */
    public static Modifier paddingEachSide(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return ComposeBridges.paddingModifier(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom);
    }

    /** padding(horizontal, vertical). */
    public static Modifier paddingAll(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridges.paddingModifier(modifier, horizontal, vertical);
    }

    /** The port forward's type chips' labels: Local, Remote, Dynamic (ConnectionStatusRenderer). */
    public static final Function2 clearLambda = ForwardTypeLabelsKt.localForwardLabel;
    public static final Function2 printLambda = ForwardTypeLabelsKt.remoteForwardLabel;
    public static final Function2 saveLambda = ForwardTypeLabelsKt.dynamicForwardLabel;

    /** Material's filled drop-down arrow. */
    public static ImageVector getFilledArrowDropDown() {
        return GlobalsKt.getArrowDropDown();
    }
}
