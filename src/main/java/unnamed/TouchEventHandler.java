/*
 * Installs gesture detection on a pointer input scope unless the handler is disabled. The view,
 * the scope, the FocusRequester and the InputController go into a RenderLambda3, which is wrapped
 * with other lambdas in a GestureDetectLambda. AndroidHelpers.detect runs that detector as a
 * suspending call. The method passes COROUTINE_SUSPENDED back so its caller suspends, and
 * otherwise returns Unit.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class TouchEventHandler implements PointerInputEventHandler {
    public final View view;
    public final boolean disabled;
    public final InputController callback;
    public final FocusRequester dialogViewModel;

    public TouchEventHandler(boolean disabled, View view, FocusRequester dialogViewModel, InputController callback) {
        this.disabled = disabled;
        this.view = view;
        this.dialogViewModel = dialogViewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(PointerInputScope certificateSource, Continuation continuation) {
        // A disabled handler installs nothing and returns Unit at once.
        if (!this.disabled) {
            RenderLambda3 renderLambda3 = new RenderLambda3(this.view, certificateSource, this.dialogViewModel, this.callback, (byte) 15);
            PredictLambda2 predictLambda2 = new PredictLambda2((byte) 10);
            LocalDefaultsProvider render = new LocalDefaultsProvider((byte) 2);
            LocalDefaultsProvider localDefaultsProvider = new LocalDefaultsProvider((byte) 3);
            Object result = AndroidHelpers.detect(certificateSource, new GestureDetectLambda(predictLambda2, renderLambda3, render, localDefaultsProvider, null, (byte) 2), continuation);
            // Any finished result of detect is discarded and replaced by Unit, so only the
            // suspension marker ever passes through.
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = UnitHolder.INSTANCE;
            }
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return UnitHolder.INSTANCE;
    }
}
