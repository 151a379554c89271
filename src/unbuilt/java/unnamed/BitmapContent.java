/*
 * Captures a fixed set of image, callback and slot arguments in final fields and replays them into
 * ActionRunner2.render each time it is invoked with a Composer. The constructor copies each
 * argument into the field of the same name, and invoke reads them back in the same order. Adding
 * or reordering a parameter therefore means changing the constructor, the field list and the
 * render call together. The six trailing int fields are not forwarded as values: invoke passes
 * each through AnimationDefaults.adjustFlags and hands the results to render after the composer.
 * No field is reassigned after construction, so every invocation renders the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.graphics.Bitmap;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Invoking this object with a Composer and an Integer is its only behaviour beyond holding its
 * fields, and it keeps no mutable state of its own.
 */
public final class BitmapContent implements Function2 {
    /**
     * The fields from here through text are forwarded to render untouched and in declaration
     * order; what each one means is decided by render, not here.
     */
    public final Bitmap image;
    public final boolean cropToBounds;
    public final ConfigHolder2 scale;
    public final ListEvent tint;
    public final boolean useFilter;
    public final int blendMode;
    public final float rotation;
    public final DetailEvent alignment;
    public final List transforms;
    public final Function1 onLoad;
    public final Function1 onError;
    public final ValueProducer onState;
    public final Function2 loading;
    public final Function2 errorContent;
    public final Function2 successContent;
    public final Function2 failureContent;
    public final Function2 placeholder;
    public final ValueProducer onSuccess;
    public final ValueProducer onFailure;
    public final ValueProducer onLoading;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onFocus;
    public final Function1 onBlur;
    public final Function1 onDrag;
    public final Function1 onDrop;
    public final Function1 onHover;
    public final ValueProducer onScroll;
    public final ValueProducer onZoom;
    public final CursorOverlay shape;
    public final Pair2 border;
    public final String contentDescription;
    public final float elevation;
    public final Function1 onDismiss;
    public final ImagePainter painter;

    public final String label;
    public final ValueProducer onShow;
    public final ValueProducer onHide;

    public final String tag;
    public final int maxLines;

    public final ValueProducer onMeasure;
    public final Function1 onLayout;
    public final ValueProducer onDraw;
    public final ValueProducer onSize;
    public final boolean visible;
    public final Function1 onKey;
    public final float weight;
    public final Function1 onTouch;
    public final boolean enabled;
    public final String text;

    /**
     * These six ints feed adjustFlags in invoke rather than being passed to render directly, and
     * padding is the only one that gets its low bit set first.
     */
    public final int padding;
    public final int paddingTop;
    public final int paddingBottom;
    public final int paddingStart;
    public final int paddingEnd;
    public final int paddingTopEnd;

    /**
     * Stores every argument as given, with no null checks or copying, so a List passed as
     * transforms stays shared with the caller.
     */
    public BitmapContent(Bitmap image, boolean cropToBounds, ConfigHolder2 scale, ListEvent tint,
                         boolean useFilter, int blendMode, float rotation, DetailEvent alignment,
                         List transforms, Function1 onLoad, Function1 onError, ValueProducer onState,
                         Function2 loading, Function2 errorContent, Function2 successContent,
                         Function2 failureContent, Function2 placeholder, ValueProducer onSuccess,
                         ValueProducer onFailure, ValueProducer onLoading, Function1 onClick, Function1 onLongClick,
                         Function1 onFocus, Function1 onBlur, Function1 onDrag, Function1 onDrop,
                         Function1 onHover, ValueProducer onScroll, ValueProducer onZoom, CursorOverlay shape,
                         Pair2 border, String contentDescription, float elevation, Function1 onDismiss,
                         ImagePainter painter, String label, ValueProducer onShow, ValueProducer onHide, String tag, int maxLines,
                         ValueProducer onMeasure, Function1 onLayout, ValueProducer onDraw, ValueProducer onSize, boolean visible,
                         Function1 onKey, float weight, Function1 onTouch, boolean enabled, String text,
                         int padding, int paddingTop, int paddingBottom, int paddingStart, int paddingEnd,
                         int paddingTopEnd) {
        this.image = image;
        this.cropToBounds = cropToBounds;
        this.scale = scale;
        this.tint = tint;
        this.useFilter = useFilter;
        this.blendMode = blendMode;
        this.rotation = rotation;
        this.alignment = alignment;
        this.transforms = transforms;
        this.onLoad = onLoad;
        this.onError = onError;
        this.onState = onState;
        this.loading = loading;
        this.errorContent = errorContent;
        this.successContent = successContent;
        this.failureContent = failureContent;
        this.placeholder = placeholder;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onLoading = onLoading;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.onHover = onHover;
        this.onScroll = onScroll;
        this.onZoom = onZoom;
        this.shape = shape;
        this.border = border;
        this.contentDescription = contentDescription;
        this.elevation = elevation;
        this.onDismiss = onDismiss;
        this.painter = painter;
        this.label = label;
        this.onShow = onShow;
        this.onHide = onHide;
        this.tag = tag;
        this.maxLines = maxLines;
        this.onMeasure = onMeasure;
        this.onLayout = onLayout;
        this.onDraw = onDraw;
        this.onSize = onSize;
        this.visible = visible;
        this.onKey = onKey;
        this.weight = weight;
        this.onTouch = onTouch;
        this.enabled = enabled;
        this.text = text;
        this.padding = padding;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTopEnd = paddingTopEnd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type fails here with ClassCastException
        // before anything is rendered.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 forces the low bit on before adjusting, so a padding of 0 is adjusted as 1 and
        // a padding of 6 as 7; the other five values go to adjustFlags as stored.
        int changedFlags = AnimationDefaults.adjustFlags(this.padding | 1);
        int changedTop = AnimationDefaults.adjustFlags(this.paddingTop);
        int changedBottom = AnimationDefaults.adjustFlags(this.paddingBottom);
        int changedStart = AnimationDefaults.adjustFlags(this.paddingStart);
        int changedEnd = AnimationDefaults.adjustFlags(this.paddingEnd);

        int changedTopEnd = AnimationDefaults.adjustFlags(this.paddingTopEnd);

        // Arguments follow the constructor's order, then the composer, then the six adjusted ints
        // in the order padding, top, bottom, start, end, topEnd. Render matches them by position,
        // so swapping two values of the same type still compiles but mixes them up.
        ActionRunner2.render(this.image, this.cropToBounds, this.scale, this.tint, this.useFilter, this.blendMode,
                this.rotation, this.alignment, this.transforms, this.onLoad, this.onError, this.onState,
                this.loading, this.errorContent, this.successContent, this.failureContent, this.placeholder,
                this.onSuccess, this.onFailure, this.onLoading, this.onClick, this.onLongClick, this.onFocus,
                this.onBlur, this.onDrag, this.onDrop, this.onHover, this.onScroll, this.onZoom, this.shape,
                this.border, this.contentDescription, this.elevation, this.onDismiss, this.painter, this.label,
                this.onShow, this.onHide, this.tag, this.maxLines, this.onMeasure, this.onLayout, this.onDraw,
                this.onSize, this.visible, this.onKey, this.weight, this.onTouch, this.enabled, this.text,
                composer, changedFlags, changedTop, changedBottom, changedStart, changedEnd, changedTopEnd);
        // Always returns Unit whatever render did, since this invoke has no result of its own.
        return Unit.INSTANCE;
    }
}
