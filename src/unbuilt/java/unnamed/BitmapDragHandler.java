package unnamed;

import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

/**
 * Pointer-input handler for a bitmap view. Each invoke builds a fresh BitmapDragLambda from the
 * stored values plus the current touch slop. The MutableState2 fields are references, so the
 * lambda shares the same state objects the composable holds, not copies taken here. Bitmap,
 * imageUrl and scale stay fixed for the life of this handler.
 */
public final class BitmapDragHandler implements PointerInputEventHandler {
    public final DialogViewModel gestureHost;
    public final GestureOutputs imageTransform;
    public final String imageUrl;
    public final Bitmap bitmap;
    public final float scale;
    public final MutableState2 offsetX;
    public final MutableState2 offsetY;
    public final MutableState2 rotation;
    public final MutableState2 zoomState;
    public final MutableState2 panState;
    public final MutableState2 pinchState;
    public final MutableState2 tapState;
    public final MutableState2 doubleTapState;
    public final MutableState2 flingState;
    public final MutableState2 velocityState;
    public final MutableState2 bounds;
    public final MutableState2 clipState;
    public final MutableState2 alphaState;
    public final MutableState2 tintState;
    public final MutableState2 borderState;
    public final MutableState2 shadowState;
    public final MutableState2 cornerState;
    public final MutableState2 paddingState;
    public final MutableState2 contentState;
    public final MutableState2 visibilityState;
    public final MutableState2 loadingState;
    public final MutableState2 errorState;

    public BitmapDragHandler(final DialogViewModel gestureHost, final GestureOutputs imageTransform, final String imageUrl, final Bitmap bitmap, final float scale, final MutableState2 offsetX, final MutableState2 offsetY, final MutableState2 rotation, final MutableState2 zoomState, final MutableState2 panState, final MutableState2 pinchState, final MutableState2 tapState, final MutableState2 doubleTapState, final MutableState2 flingState, final MutableState2 velocityState, final MutableState2 bounds, final MutableState2 clipState, final MutableState2 alphaState, final MutableState2 tintState, final MutableState2 borderState, final MutableState2 shadowState, final MutableState2 cornerState, final MutableState2 paddingState, final MutableState2 contentState, final MutableState2 visibilityState, final MutableState2 loadingState, final MutableState2 errorState) {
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

    @Override
    public final Object invoke(final CertificateSource certificateSource, final Continuation continuation) {
        // Touch slop is read from the node's view configuration on every invoke and is never
        // cached between invocations.
        final float touchSlop = NodeHelpers.getConfig((GesturePointerNode)certificateSource).config.getTouchSlop();
        final MutableState2 errorState = this.errorState;
        final GestureOutputs imageTransform = this.imageTransform;
        final String imageUrl = this.imageUrl;
        final Bitmap bitmap = this.bitmap;
        final float scale = this.scale;
        final MutableState2 offsetX = this.offsetX;
        final MutableState2 offsetY = this.offsetY;
        final MutableState2 rotation = this.rotation;
        final MutableState2 zoomState = this.zoomState;
        final MutableState2 panState = this.panState;
        final MutableState2 pinchState = this.pinchState;
        final MutableState2 tapState = this.tapState;
        final MutableState2 doubleTapState = this.doubleTapState;
        final MutableState2 flingState = this.flingState;
        final MutableState2 velocityState = this.velocityState;
        final MutableState2 bounds = this.bounds;
        final MutableState2 clipState = this.clipState;
        final MutableState2 alphaState = this.alphaState;
        final MutableState2 tintState = this.tintState;
        final MutableState2 borderState = this.borderState;
        final MutableState2 shadowState = this.shadowState;
        final MutableState2 cornerState = this.cornerState;
        final MutableState2 paddingState = this.paddingState;
        final MutableState2 contentState = this.contentState;
        final MutableState2 visibilityState = this.visibilityState;
        final MutableState2 loadingState = this.loadingState;
        final DialogViewModel gestureHost = this.gestureHost;
        // BitmapDragLambda takes its arguments by position, in an order unlike the fields.
        // gestureHost comes first, touchSlop sits between imageUrl and bitmap, and errorState is
        // last, followed by null. Swapping two MutableState2 arguments still compiles, so this
        // list must be kept in step with that constructor by hand.
        final Object runWithContext = AndroidHelpers.runWithContext(certificateSource, new BitmapDragLambda(gestureHost, imageTransform, imageUrl, touchSlop, bitmap, scale, offsetX, offsetY, rotation, zoomState, panState, pinchState, tapState, doubleTapState, flingState, velocityState, bounds, clipState, alphaState, tintState, borderState, shadowState, cornerState, paddingState, contentState, visibilityState, loadingState, errorState, null), continuation);
        Object a;
        // A suspended result is passed through; anything else becomes the unit result.
        if (runWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            a = runWithContext;
        }
        else {
            a = UnitResult.INSTANCE;
        }
        return a;
    }
}
