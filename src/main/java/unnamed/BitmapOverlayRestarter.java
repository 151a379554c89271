package unnamed;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** MaterialUiKt.BitmapOverlayContent's restart block (the session canvas): recomposes it with the same arguments. */
public final class BitmapOverlayRestarter implements Function2 {
    public final Bitmap bitmap;
    public final GestureOutputs viewportState;
    public final String contentDescription;
    public final float contentScale;
    public final ValueHolder6 scaleMode;
    public final boolean clipImageBounds;
    public final boolean autoSize;
    public final boolean showFullImage;
    public final float viewportHorizontalPadding;
    public final float viewportVerticalPadding;
    public final Integer borderIndex;
    public final MutableState viewportDimens;
    public final boolean isVertical;
    public final CursorOverlay paintableRegion;
    public final Pair2 isScreenReader;
    public final boolean isPassThrough;
    public final boolean applyHdrTransform;
    public final boolean forceRedraw;
    public final FocusRequester viewModel;
    public final Function1 showPlatformSoftwareKeyboard;
    public final ValueProducer onKeyEvent;
    public final ValueProducer onSpanEdit;
    public final Function2 onTapCallback;
    public final Function2 onLongTapCallback;
    public final Function2 onPanCallback;
    public final Function2 onScrollCallback;
    public final Function2 onPinchCallback;
    public final ValueProducer onDragBegin;
    public final ValueProducer onDrag;
    public final ValueProducer onDragEnd;
    public final Function1 onDragCancel;
    public final Function1 onZoomChanged;
    public final Function1 onDynamicRangeChanged;
    public final Object contentKey;
    public final FourArgFunction dismissGesture;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int defaults;
    public final int defaults1;

    public BitmapOverlayRestarter(Bitmap bitmap, GestureOutputs viewportState, String contentDescription, float contentScale, ValueHolder6 scaleMode, boolean clipImageBounds, boolean autoSize, boolean showFullImage, float viewportHorizontalPadding, float viewportVerticalPadding, Integer borderIndex, MutableState viewportDimens, boolean isVertical, CursorOverlay paintableRegion, Pair2 isScreenReader, boolean isPassThrough, boolean applyHdrTransform, boolean forceRedraw, FocusRequester viewModel, Function1 showPlatformSoftwareKeyboard, ValueProducer onKeyEvent, ValueProducer onSpanEdit, Function2 onTapCallback, Function2 onLongTapCallback, Function2 onPanCallback, Function2 onScrollCallback, Function2 onPinchCallback, ValueProducer onDragBegin, ValueProducer onDrag, ValueProducer onDragEnd, Function1 onDragCancel, Function1 onZoomChanged, Function1 onDynamicRangeChanged, Object contentKey, FourArgFunction dismissGesture, Modifier modifier, int changed, int changed1, int changed2, int changed3, int defaults, int defaults1) {
        this.bitmap = bitmap;
        this.viewportState = viewportState;
        this.contentDescription = contentDescription;
        this.contentScale = contentScale;
        this.scaleMode = scaleMode;
        this.clipImageBounds = clipImageBounds;
        this.autoSize = autoSize;
        this.showFullImage = showFullImage;
        this.viewportHorizontalPadding = viewportHorizontalPadding;
        this.viewportVerticalPadding = viewportVerticalPadding;
        this.borderIndex = borderIndex;
        this.viewportDimens = viewportDimens;
        this.isVertical = isVertical;
        this.paintableRegion = paintableRegion;
        this.isScreenReader = isScreenReader;
        this.isPassThrough = isPassThrough;
        this.applyHdrTransform = applyHdrTransform;
        this.forceRedraw = forceRedraw;
        this.viewModel = viewModel;
        this.showPlatformSoftwareKeyboard = showPlatformSoftwareKeyboard;
        this.onKeyEvent = onKeyEvent;
        this.onSpanEdit = onSpanEdit;
        this.onTapCallback = onTapCallback;
        this.onLongTapCallback = onLongTapCallback;
        this.onPanCallback = onPanCallback;
        this.onScrollCallback = onScrollCallback;
        this.onPinchCallback = onPinchCallback;
        this.onDragBegin = onDragBegin;
        this.onDrag = onDrag;
        this.onDragEnd = onDragEnd;
        this.onDragCancel = onDragCancel;
        this.onZoomChanged = onZoomChanged;
        this.onDynamicRangeChanged = onDynamicRangeChanged;
        this.contentKey = contentKey;
        this.dismissGesture = dismissGesture;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MaterialUiKt.BitmapOverlayContent(bitmap, viewportState, contentDescription, contentScale, scaleMode, clipImageBounds, autoSize, showFullImage, viewportHorizontalPadding, viewportVerticalPadding, borderIndex, viewportDimens, isVertical, paintableRegion, isScreenReader, isPassThrough, applyHdrTransform, forceRedraw, viewModel, showPlatformSoftwareKeyboard, onKeyEvent, onSpanEdit, onTapCallback, onLongTapCallback, onPanCallback, onScrollCallback, onPinchCallback, onDragBegin, onDrag, onDragEnd, onDragCancel, onZoomChanged, onDynamicRangeChanged, contentKey, dismissGesture, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1),
                RecomposeScopeImplKt.updateChangedFlags(changed2), RecomposeScopeImplKt.updateChangedFlags(changed3), defaults, defaults1);
        return Unit.INSTANCE;
    }
}
