/*
 * Adapts a set of image and gesture state values into a Compose pointer-input handler. The
 * constructor only stores its arguments, and all the work happens in invoke. invoke reads the
 * current touch slop from the pointer scope and passes it, with every stored value, to a new
 * BitmapDragLambda. It runs that lambda through AndroidHelpers.runWithContext on the same scope
 * and continuation. The handler keeps nothing between invokes, so each call starts from the stored
 * references and the scope it is given.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Pointer-input handler for a bitmap view. Each invoke builds a fresh BitmapDragLambda from the
 * stored values plus the current touch slop. The MutableState fields are references, so the
 * lambda shares the same state objects the composable holds, not copies taken here. Bitmap,
 * imageUrl and scale stay fixed for the life of this handler.
 */
public final class BitmapDragHandler implements PointerInputEventHandler {
    /**
     * Passed through unchanged as the lambda's first argument; invoke never calls it itself.
     */
    public final FocusRequester gestureHost;
    /**
     * Second lambda argument; this handler only forwards it.
     */
    public final GestureOutputs imageTransform;
    /**
     * Forwarded just ahead of the touch slop in the lambda's argument list.
     */
    public final String imageUrl;
    public final Bitmap bitmap;
    /**
     * Forwarded right after bitmap as a plain float, so a different scale needs a new handler.
     */
    public final float scale;
    /**
     * The 22 MutableState fields from offsetX through errorState reach the lambda in this same
     * declared order, right after scale.
     */
    public final MutableState offsetX;
    public final MutableState offsetY;
    public final MutableState rotation;
    public final MutableState zoomState;
    public final MutableState panState;
    public final MutableState pinchState;
    public final MutableState tapState;
    public final MutableState doubleTapState;
    public final MutableState flingState;
    public final MutableState velocityState;
    public final MutableState bounds;
    public final MutableState clipState;
    public final MutableState alphaState;
    public final MutableState tintState;
    public final MutableState borderState;
    public final MutableState shadowState;
    public final MutableState cornerState;
    public final MutableState paddingState;
    public final MutableState contentState;
    public final MutableState visibilityState;
    public final MutableState loadingState;
    public final MutableState errorState;

    /**
     * Stores each argument as given, with no null checks. The parameter order matches the field
     * order, not the BitmapDragLambda order.
     */
    public BitmapDragHandler(final FocusRequester gestureHost, final GestureOutputs imageTransform, final String imageUrl, final Bitmap bitmap, final float scale, final MutableState offsetX, final MutableState offsetY, final MutableState rotation, final MutableState zoomState, final MutableState panState, final MutableState pinchState, final MutableState tapState, final MutableState doubleTapState, final MutableState flingState, final MutableState velocityState, final MutableState bounds, final MutableState clipState, final MutableState alphaState, final MutableState tintState, final MutableState borderState, final MutableState shadowState, final MutableState cornerState, final MutableState paddingState, final MutableState contentState, final MutableState visibilityState, final MutableState loadingState, final MutableState errorState) {
        this.gestureHost = gestureHost;
        this.imageTransform = imageTransform;
        this.imageUrl = imageUrl;
        this.bitmap = bitmap;
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.rotation = rotation;
        this.zoomState = zoomState;
        this.panState = panState;
        this.pinchState = pinchState;
        this.tapState = tapState;
        this.doubleTapState = doubleTapState;
        this.flingState = flingState;
        this.velocityState = velocityState;
        this.bounds = bounds;
        this.clipState = clipState;
        this.alphaState = alphaState;
        this.tintState = tintState;
        this.borderState = borderState;
        this.shadowState = shadowState;
        this.cornerState = cornerState;
        this.paddingState = paddingState;
        this.contentState = contentState;
        this.visibilityState = visibilityState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    /**
     * Called with the pointer scope and the caller's continuation; if the lambda suspends, the
     * suspension marker is the result.
     */
    @Override
    public final Object invoke(final PointerInputScope certificateSource, final Continuation continuation) {
        // Read on each invoke instead of being stored, so every call uses the scope's current view
        // configuration.
        final float touchSlop = certificateSource.getViewConfiguration().getTouchSlop();
        // These locals mirror the fields one for one and only feed the constructor call below;
        // errorState is read first here but goes last in that call.
        final MutableState errorState = this.errorState;
        final GestureOutputs imageTransform = this.imageTransform;
        final String imageUrl = this.imageUrl;
        final Bitmap bitmap = this.bitmap;
        final float scale = this.scale;
        final MutableState offsetX = this.offsetX;
        final MutableState offsetY = this.offsetY;
        final MutableState rotation = this.rotation;
        final MutableState zoomState = this.zoomState;
        final MutableState panState = this.panState;
        final MutableState pinchState = this.pinchState;
        final MutableState tapState = this.tapState;
        final MutableState doubleTapState = this.doubleTapState;
        final MutableState flingState = this.flingState;
        final MutableState velocityState = this.velocityState;
        final MutableState bounds = this.bounds;
        final MutableState clipState = this.clipState;
        final MutableState alphaState = this.alphaState;
        final MutableState tintState = this.tintState;
        final MutableState borderState = this.borderState;
        final MutableState shadowState = this.shadowState;
        final MutableState cornerState = this.cornerState;
        final MutableState paddingState = this.paddingState;
        final MutableState contentState = this.contentState;
        final MutableState visibilityState = this.visibilityState;
        final MutableState loadingState = this.loadingState;
        final FocusRequester gestureHost = this.gestureHost;
        // BitmapDragLambda takes its arguments by position, in an order unlike the fields.
        // gestureHost comes first, touchSlop sits between imageUrl and bitmap, and errorState is
        // last, followed by null. Swapping two MutableState arguments still compiles, so this
        // list must be kept in step with that constructor by hand.
        final Object runWithContext = AndroidHelpers.runWithContext(certificateSource, new BitmapDragLambda(gestureHost, imageTransform, imageUrl, touchSlop, bitmap, scale, offsetX, offsetY, rotation, zoomState, panState, pinchState, tapState, doubleTapState, flingState, velocityState, bounds, clipState, alphaState, tintState, borderState, shadowState, cornerState, paddingState, contentState, visibilityState, loadingState, errorState, null), continuation);
        // runWithContext returns either COROUTINE_SUSPENDED or a finished value. The marker must
        // go back unchanged so the caller suspends and is resumed later through the continuation.
        // A finished value is replaced with UnitResult.INSTANCE, so the lambda's own result never
        // reaches the caller.
        Object a;
        if (runWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            a = runWithContext;
        }
        else {
            a = UnitResult.INSTANCE;
        }
        return a;
    }
}
