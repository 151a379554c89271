/*
 * Implements one Function1 whose invoke runs one of many unrelated callbacks, picked by the byte
 * tag fixed at construction. Each callback reads up to three captured objects from first, second
 * and third and casts them to the types its branch expects, so a tag paired with captures of the
 * wrong types fails with ClassCastException only when invoke runs. The constructors differ only in
 * which argument goes into which slot, and three of them fix the tag themselves (11, 13 and 28).
 * The branches cover lifecycle observers, drawing, child placement, animation frames, scrolling,
 * file reading, channel writes and message handling. Any Throwable from a branch leaves invoke
 * unchanged, through rethrow.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.runtime.MutableState;

import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import network.reticulum.channel.MessageBase;

import org.talrelix.terminal.ImageConsent;
import org.talrelix.terminal.InlineImageProtocol;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.layout.Placeable;

/**
 * The same class serves every tag, so the static types of first, second and third say nothing. The
 * real type of each slot is set by the cast in the matching case of invoke.
 */
public final class FocusSearchCallback implements Function1 {

    /**
     * Chooses the branch in invoke. Values 0 to 28 each have their own case, and any other value
     * runs the default branch, which reads a view model, an entry and a state holder.
     */
    public final byte tag;

    /**
     * First captured object. For most tags this is the owner or state that the branch acts on.
     */
    public final Object first;

    /**
     * Second captured object. Several constructors put a Function1 callback here.
     */
    public final Object second;

    /**
     * Third captured object. Its type depends on the tag, like the other two slots.
     */
    public final Object third;

    /**
     * The argument order differs from the slot order here: obj2 goes into third and function1 into
     * second. Branches that cast second to Function1 rely on this.
     */
    public FocusSearchCallback(Object obj, Object obj2, Function1 function1, byte b) {
        this.tag = b;
        this.first = obj;
        this.third = obj2;
        this.second = function1;
    }

    /**
     * Fixes tag 11, the scroll branch. animatedFloat is accepted but not stored, so only the
     * holder, the sink and the target reach invoke.
     */
    public FocusSearchCallback(ScrollHolder scrollHolder, AnimatedFloat animatedFloat, Sink sink, ScrollTarget scrollTarget) {
        this.tag = (byte) 11;
        this.first = scrollHolder;
        this.second = sink;
        this.third = scrollTarget;
    }

    /**
     * Plain positional constructor: obj, obj2 and obj3 fill first, second and third in that order.
     */
    public FocusSearchCallback(Object obj, Object obj2, Object obj3, byte b) {
        this.tag = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes tag 28, the touch branch. The action is stored in third, while the pressed and held
     * states take first and second.
     */
    public FocusSearchCallback(ValueProducer action, MutableState mutableState, MutableState mutableState2) {
        this.tag = (byte) 28;
        this.third = action;
        this.first = mutableState;
        this.second = mutableState2;
    }

    /**
     * Same slot layout as the first constructor, with the callback in second and obj2 in third.
     * Only the parameter order differs.
     */
    public FocusSearchCallback(Function1 function1, Object obj, Object obj2, byte b) {
        this.tag = b;
        this.second = function1;
        this.first = obj;
        this.third = obj2;
    }

    /**
     * Fixes tag 13, the animation-frame branch. animationSource is not stored, and the second
     * FloatBox goes into third, where that branch writes the velocity.
     */
    public FocusSearchCallback(FloatBox floatRef, AnimationFrame animationFrame, FloatBox floatRef2, AnimationSource animationSource) {
        this.tag = (byte) 13;
        this.first = floatRef;
        this.second = animationFrame;
        this.third = floatRef2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // readResult and text are used only by case 24, the file-reading branch. They are
            // declared here because a switch shares one scope.
            Object readResult;
            Object text;
            switch (this.tag) {
                // Registers a ReceiverObserver, wrapping function1, on the lifecycle owner's
                // state, and returns an EffectHandle that is given the action, the owner and that
                // observer.
                case 0:
                    LifecycleHost lifecycleOwner = (LifecycleHost) this.first;
                    Function1 function1 = (Function1) this.second;
                    ValueProducer action = (ValueProducer) this.third;
                    ReceiverScope receiverScope = (ReceiverScope) obj;
                    ReceiverObserver receiverObserver = new ReceiverObserver(function1, (byte) 0);
                    lifecycleOwner.getState().addObserver(receiverObserver);
                    return new EffectHandle(action, lifecycleOwner, receiverObserver, (byte) 0);
                case 1:
                    EmbeddedViewHolder androidViewHolder = (EmbeddedViewHolder) this.first;
                    LayoutNode2 layoutNode2 = (LayoutNode2) this.second;
                    EmbeddedViewHolder androidViewHolder2 = (EmbeddedViewHolder) this.third;
                    Canvas drawCanvas = ((DrawingScope) obj).getDrawContext().getCanvas();
                    // Visibility 8 is View.GONE, so a gone view is skipped entirely. isDrawing
                    // stays true only while drawAndroidView runs.
                    if (androidViewHolder.view.getVisibility() != 8) {
                        androidViewHolder.isDrawing = true;
                        PlatformServices platformServices = layoutNode2.owner;
                        // The view is drawn only when the layout node's owner is an
                        // AndroidComposeView. With any other owner the flag is still set and
                        // cleared, but nothing is drawn.
                        AndroidComposeView androidComposeView = platformServices instanceof AndroidComposeView ? (AndroidComposeView) platformServices : null;
                        if (androidComposeView != null) {
                            androidComposeView.drawAndroidView(androidViewHolder2, CanvasHolder.toNativeCanvas(drawCanvas));
                        }
                        androidViewHolder.isDrawing = false;
                    }
                    return Unit.INSTANCE;
                case 2:
                    FloatBox floatRef = (FloatBox) this.first;
                    Dragger dragger = (Dragger) this.second;
                    FloatBox floatRef2 = (FloatBox) this.third;
                    AnimScope animScope = (AnimScope) obj;
                    // floatRef holds the animated value seen on the previous frame, so delta is
                    // this frame's step. For example, a value moving from 10 to 14 gives a delta
                    // of 4.
                    float delta = ((Number) animScope.valueState.getValue()).floatValue() - floatRef.value;
                    float before = dragger.state.getCurrent();
                    dragger.setPosition(before + delta);
                    // moved is how far the dragger actually went. If setPosition clamps it and it
                    // moves only 1 of the 4, the shortfall of 3 exceeds 0.5 and the animation is
                    // cancelled.
                    float moved = Math.abs(before - dragger.state.getCurrent());
                    // The last seen value and the current velocity are stored before the cancel
                    // check. The caller can then read where the animation stopped and how fast it
                    // was going.
                    floatRef.value = ((Number) animScope.valueState.getValue()).floatValue();
                    floatRef2.value = ((Number) animScope.converter.fromVector.invoke(animScope.velocityVector)).floatValue();
                    if (Math.abs(delta - moved) > 0.5f) {
                        animScope.cancelAnimation();
                    }
                    return Unit.INSTANCE;
                case 3:
                    Placeable placeable = (Placeable) this.first;
                    MeasureScope layoutScope = (MeasureScope) this.second;
                    Placeable placeable2 = (Placeable) this.third;
                    Placeable.PlacementScope placementContext = (Placeable.PlacementScope) obj;
                    // z is true when the first placeable is wider than dialogElevation in pixels.
                    // Wider content gets insets of 12 and 14 instead of 6 and 6, which roundToPx
                    // converts to pixels.
                    boolean z = placeable.width > layoutScope.roundToPx(MaterialUiKt.dialogElevation);
                    float horizontalInset = z ? 12.0f : 6.0f;
                    float verticalInset = z ? 14.0f : 6.0f;
                    // The second placeable is placed at the origin, and the first is then
                    // positioned relative to its right edge.
                    PlacementContext.layoutIntRtl(placementContext, placeable2, 0, 0);
                    // x is at most placeable2.width minus the horizontal inset. y puts the first
                    // placeable mostly above the top edge: with a 14 px inset and a height of 30,
                    // y is -16. If adjustValue returns its infinite fallback, the int casts give
                    // Integer.MAX_VALUE and Integer.MIN_VALUE, so the inset terms alone decide.
                    PlacementContext.layoutIntRtl(placementContext, placeable, Math.min(placeable2.width - layoutScope.roundToPx(horizontalInset), ((int) placementContext.adjustValue(Globals.maxLine, Float.POSITIVE_INFINITY)) - placeable.width), Math.max(layoutScope.roundToPx(verticalInset) + (-placeable.height), (int) placementContext.adjustValue(Globals.minLine, Float.NEGATIVE_INFINITY)));
                    return Unit.INSTANCE;
                case 4:
                    MutableState mutableState = (MutableState) this.first;
                    Function1 function12 = (Function1) this.second;
                    MutableState mutableState2 = (MutableState) this.third;
                    EditableText editOutput = (EditableText) obj;
                    // The whole edit result is always stored, even when only the selection
                    // changed.
                    mutableState.setValue(editOutput);
                    boolean unchanged = ObjectChecks.areEqual((String) mutableState2.getValue(), editOutput.annotatedText.text);
                    AnnotatedText annotatedText = editOutput.annotatedText;
                    mutableState2.setValue(annotatedText.text);
                    // The callback gets the new text only when the text differs. A change to the
                    // selection alone does not notify it.
                    if (!unchanged) {
                        function12.invoke(annotatedText.text);
                    }
                    return Unit.INSTANCE;
                case 5:
                    String str = (String) this.first;
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.second;
                    TextSelector textSelector = (TextSelector) this.third;
                    EntityWriter entityWriter = (EntityWriter) obj;
                    // The callback holder captures the coroutine scope and the text selector. It
                    // is the action that runs when the labeled action is invoked.
                    CallbackHolder callbackHolder = new CallbackHolder(coroutineScope4, textSelector, (byte) 13);
                    ArgumentKey[] argumentKeyArr = PropertyWriter.keys;
                    // Adds a labeled semantics action whose label is the captured string.
                    entityWriter.set(SemanticsKeys.labeledActionKey, new LabeledAction(str, callbackHolder));
                    return Unit.INSTANCE;
                case 6:
                    ActivityTimeout activityTimeout = (ActivityTimeout) this.first;
                    ValueBox valueBox = (ValueBox) this.second;
                    WritableByteChannel writableByteChannel = (WritableByteChannel) this.third;
                    ByteBuffer byteBuffer = (ByteBuffer) obj;
                    if (activityTimeout == null) {
                        // Writes until the buffer is drained or a write returns 0 or less, which a
                        // non-blocking channel does when it cannot take more. valueBox keeps the
                        // last write count so the caller can tell which of the two ended the loop.
                        do {
                            valueBox.value = writableByteChannel.write(byteBuffer);
                        } while (byteBuffer.hasRemaining() && valueBox.value > 0);
                    } else {
                        // With a timeout present, it is marked active before the first write and
                        // stopped after the loop.
                        activityTimeout.markActive();
                        while (true) {
                            try {
                                valueBox.value = writableByteChannel.write(byteBuffer);
                                if (!byteBuffer.hasRemaining() || valueBox.value <= 0) {
                                    break;
                                }
                            } catch (Throwable th) {
                                // The timeout is also stopped when a write throws, before the
                                // exception is rethrown, so a failed write does not leave it
                                // running.
                                activityTimeout.stop();
                                throw th;
                            }
                        }
                        activityTimeout.stop();
                    }
                    return Unit.INSTANCE;
                case 7:
                    LifecycleHost lifecycleOwner2 = (LifecycleHost) this.first;
                    ClipboardManager clipboardManager = (ClipboardManager) this.second;
                    MutableState mutableState3 = (MutableState) this.third;
                    ((ReceiverScope) obj).getClass();
                    // The observer captures the clipboard manager and the state, and the returned
                    // SwitchDisposable gets the owner and that observer. Only the null check is
                    // done on obj.
                    ResumeActionObserver resumeActionObserver = new ResumeActionObserver(clipboardManager, mutableState3, (byte) 0);
                    lifecycleOwner2.getState().addObserver(resumeActionObserver);
                    return new SwitchDisposable(lifecycleOwner2, resumeActionObserver, (byte) 2);
                case 8:
                    List list = (List) this.first;
                    String str2 = (String) this.third;
                    Function1 function13 = (Function1) this.second;
                    LazyListScope listScopeBuilder = (LazyListScope) obj;
                    listScopeBuilder.getClass();
                    // Builds a lazy list with one item per list entry. ItemKeyFactory derives each
                    // key from the entry, ListGetAction supplies it, and ListItemContent2 renders
                    // it with the captured string and callback.
                    TypedLambda typedLambda = new TypedLambda((byte) 28);
                    int size = list.size();
                    ItemKeyFactory itemKeyFactory = new ItemKeyFactory(typedLambda, list, (byte) 11);
                    ListGetAction listGetAction = new ListGetAction((byte) 7, list);
                    ListItemContent2 listItemContent2 = new ListItemContent2(list, str2, function13, (byte) 1);
                    listScopeBuilder.items(size, itemKeyFactory, listGetAction, new ComposableBlock(802480018, true, listItemContent2));
                    return Unit.INSTANCE;
                case 9:
                    List list2 = (List) this.first;
                    Function2 function2 = (Function2) this.third;
                    Function1 function14 = (Function1) this.second;
                    LazyListScope listScopeBuilder2 = (LazyListScope) obj;
                    listScopeBuilder2.getClass();
                    // Same lazy-list construction as case 8, but each item is rendered by
                    // ComposeContentLambda7 with the captured Function2 and Function1.
                    TypedLambda typedLambda2 = new TypedLambda((byte) 26);
                    int size2 = list2.size();
                    ItemKeyFactory itemKeyFactory2 = new ItemKeyFactory(typedLambda2, list2, (byte) 9);
                    ListGetAction listGetAction2 = new ListGetAction((byte) 4, list2);
                    listScopeBuilder2.items(size2, itemKeyFactory2, listGetAction2, new ComposableBlock(802480018, true, new ComposeContentLambda7(list2, function2, function14)));
                    return Unit.INSTANCE;
                case 10:
                    MutableState mutableState4 = (MutableState) this.first;
                    Context context = (Context) this.second;
                    MutableState mutableState5 = (MutableState) this.third;
                    Boolean bool = (Boolean) obj;
                    boolean enabled = bool.booleanValue();
                    // The toggle value is always stored. Only switching it on resets the dependent
                    // state, to initialValueFor(toggle, context); switching it off leaves the
                    // previous value in place.
                    mutableState4.setValue(bool);
                    if (enabled) {
                        mutableState5.setValue(ConnectionFormKt.initialValueFor(mutableState4, context));
                    }
                    return Unit.INSTANCE;
                case 11:
                    ScrollHolder scrollHolder = (ScrollHolder) this.first;
                    Sink sink = (Sink) this.second;
                    ScrollTarget scrollTarget = (ScrollTarget) this.third;
                    float requested = ((Float) obj).floatValue();
                    // The sign is applied once before the scroll and once after it. consumed
                    // therefore ends up in the same sign as requested, whichever way
                    // reverseDirection is set.
                    float direction = scrollHolder.reverseDirection ? 1.0f : -1.0f;
                    float scaled = direction * requested;
                    ScrollingNode scrollingNode = scrollHolder.node;
                    // The scalar becomes an offset on the node's axis, and reverseIfNeeded is
                    // applied on the way in and again on the result on the way out.
                    long offset = scrollingNode.reverseIfNeeded(scrollingNode.toOffset(scaled));
                    ScrollingNode targetNode = scrollTarget.node;
                    float consumed = scrollingNode.toFloat(scrollingNode.reverseIfNeeded(targetNode.performScroll(targetNode.scrollScope, offset, 1))) * direction;
                    // If the target consumes less than requested, for example 30 of 50 at the end
                    // of the content, the sink is cancelled with a message giving both numbers.
                    // Otherwise the animation goes on.
                    if (Math.abs(consumed) < Math.abs(requested)) {
                        sink.cancel(CloseUtils.cancellation("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + requested + ")", null));
                    }
                    return Unit.INSTANCE;
                case 12:
                    NoStyle noStyle = NoStyle.INSTANCE;
                    TextLayoutHolder textLayoutHolder = (TextLayoutHolder) this.first;
                    EditableText editOutput2 = (EditableText) this.second;
                    OffsetMapping anchored = (OffsetMapping) this.third;
                    DrawingScope drawScope = (DrawingScope) obj;
                    // Nothing is drawn until a layout result exists.
                    LayoutSnapshot layoutResult = textLayoutHolder.getLayoutResult();
                    if (layoutResult != null) {
                        Canvas drawCanvas2 = drawScope.getDrawContext().getCanvas();
                        long j = ((IntPacker) textLayoutHolder.selectionRange.getValue()).packed;
                        long j2 = ((IntPacker) textLayoutHolder.highlightRange.getValue()).packed;
                        LayoutLines layoutLines = layoutResult.layout;
                        MultiParagraphLayout multiParagraphLayout = layoutLines.paragraphs;
                        ParagraphSet paragraphSet = layoutLines.paragraphSet;
                        HighlightPaint paint = textLayoutHolder.highlightPaint;
                        long j3 = textLayoutHolder.highlightColor;
                        // Only one highlight is drawn, in this order of priority: selectionRange
                        // in highlightColor, then highlightRange at reduced alpha, then the
                        // editor's own selection in highlightColor. Each range goes through the
                        // offset mapping first.
                        if (!IntPacker.isCollapsed(j)) {
                            paint.setColor(j3);
                            int start = anchored.mapOffset(IntPacker.getStart(j));
                            int end = anchored.mapOffset(IntPacker.getEnd(j));
                            // A range that maps to equal start and end, for example one hidden by
                            // the mapping, draws no path.
                            if (start != end) {
                                drawCanvas2.drawPathWithPaint(layoutLines.getPathForRange(start, end), paint);
                            }
                        } else if (!IntPacker.isCollapsed(j2)) {
                            long styleColor = paragraphSet.style.getColor();
                            ColorValues colorValues = new ColorValues(styleColor);
                            // When the style color equals 16L, colorValues is dropped and the base
                            // color falls back to ColorValues.UNSPECIFIED.
                            if (styleColor == 16L) {
                                colorValues = null;
                            }
                            long baseColor = colorValues != null ? colorValues.value : ColorValues.UNSPECIFIED;
                            // The highlight uses the text color at one fifth of its alpha, so a
                            // fully opaque color (alpha 1.0) draws with alpha 0.2.
                            paint.setColor(ColorValues.withAlpha(baseColor, ColorValues.alphaOf(baseColor) * 0.2f));
                            int start2 = anchored.mapOffset(IntPacker.getStart(j2));
                            int end2 = anchored.mapOffset(IntPacker.getEnd(j2));
                            if (start2 != end2) {
                                drawCanvas2.drawPathWithPaint(layoutLines.getPathForRange(start2, end2), paint);
                            }
                        } else if (!IntPacker.isCollapsed(editOutput2.selection)) {
                            paint.setColor(j3);
                            long selection = editOutput2.selection;
                            int start3 = anchored.mapOffset(IntPacker.getStart(selection));
                            int end3 = anchored.mapOffset(IntPacker.getEnd(selection));
                            if (start3 != end3) {
                                drawCanvas2.drawPathWithPaint(layoutLines.getPathForRange(start3, end3), paint);
                            }
                        }
                        // The text is clipped only when the layout overflows visually and the
                        // paragraph's overflow value is not 3.
                        boolean z3 = layoutLines.hasVisualOverflow() && paragraphSet.overflow != 3;
                        if (z3) {
                            long j4 = layoutLines.size;
                            // layoutLines.size packs the width in the high 32 bits and the height
                            // in the low 32 bits as ints. Each int is widened to float and packed
                            // back into a size, so a 300 by 40 layout gives a rectangle from (0,0)
                            // to (300,40).
                            BoundsRect bounds = CursorColumns.rectOf(0L, ((long) Float.floatToRawIntBits((int) (j4 >> 32)) << 32) | (Float.floatToRawIntBits((int) (4294967295L & j4)) & 4294967295L));
                            // reset comes before the clip, and startDrawing in the finally block
                            // ends it. This pairing holds even if painting throws.
                            drawCanvas2.reset();
                            Canvas.clipToRect(drawCanvas2, bounds);
                        }
                        ParagraphStyleHolder paragraphStyleHolder = paragraphSet.style.spanStyle;
                        TextShadow shadow = paragraphStyleHolder.shadow;
                        // A missing shadow, decoration or draw style is replaced by its default,
                        // so the paint calls below never receive null for these.
                        if (shadow == null) {
                            shadow = TextShadow.NONE;
                        }
                        TextShadow shadow2 = shadow;
                        DecorationLine textDecoration = paragraphStyleHolder.decoration;
                        if (textDecoration == null) {
                            textDecoration = DecorationLine.NONE;
                        }
                        DrawStyle drawStyle = paragraphStyleHolder.drawStyle;
                        if (drawStyle == null) {
                            drawStyle = DefaultInstance.DEFAULT;
                        }
                        MeasurementSource measurementSource = paragraphStyleHolder.brushSource;
                        try {
                            // A brush source paints with the brush, using its alpha unless the
                            // source is NoStyle, which uses 1.0. Without a brush, the source's
                            // color is used, or UNSPECIFIED for NoStyle.
                            BrushFill brush = measurementSource.getBrush();
                            if (brush != null) {
                                MultiParagraphLayout.paintWithBrush(multiParagraphLayout, drawCanvas2, brush, measurementSource != noStyle ? measurementSource.getAlpha() : 1.0f, textDecoration, shadow2, drawStyle);
                            } else {
                                MultiParagraphLayout.paint(multiParagraphLayout, drawCanvas2, measurementSource != noStyle ? measurementSource.getColor() : ColorValues.UNSPECIFIED, textDecoration, shadow2, drawStyle);
                            }
                        } finally {
                            if (z3) {
                                drawCanvas2.startDrawing();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 13:
                    FloatBox floatRef3 = (FloatBox) this.first;
                    AnimationFrame animationFrame = (AnimationFrame) this.second;
                    FloatBox floatRef4 = (FloatBox) this.third;
                    AnimScope animScope2 = (AnimScope) obj;
                    // Same frame bookkeeping as case 2, but the step goes to
                    // animationFrame.consume, and its return value is what actually got used. A
                    // gap of more than 0.5 between delta and that value cancels the animation.
                    float delta2 = ((Number) animScope2.valueState.getValue()).floatValue() - floatRef3.value;
                    float consumedDelta = animationFrame.consume(delta2);
                    floatRef3.value = ((Number) animScope2.valueState.getValue()).floatValue();
                    floatRef4.value = ((Number) animScope2.converter.fromVector.invoke(animScope2.velocityVector)).floatValue();
                    if (Math.abs(delta2 - consumedDelta) > 0.5f) {
                        animScope2.cancelAnimation();
                    }
                    return Unit.INSTANCE;
                case 14:
                    MenuModel menuModel = (MenuModel) this.first;
                    Context context2 = (Context) this.second;
                    MenuController menuController = (MenuController) this.third;
                    ComposeContentHolder composeContentHolder = (ComposeContentHolder) obj;
                    // Walks the menu items in order. Entries of any type other than the three
                    // checked below are skipped.
                    List list3 = menuModel.items;
                    int size3 = list3.size();
                    for (int i = 0; i < size3; i++) {
                        WrappedValue wrappedValue = (WrappedValue) list3.get(i);
                        if (wrappedValue instanceof TextActionEntry) {
                            TextActionEntry textActionEntry = (TextActionEntry) wrappedValue;
                            UnmodifiedFocusNode unmodifiedFocusNode = new UnmodifiedFocusNode(textActionEntry, (byte) 18);
                            // A text action gets an icon block only when its iconId is not 0.
                            // ActionAdapter links the entry to the menu controller, and 6 is
                            // passed through unchanged.
                            ComposeContentHolder.addContent(composeContentHolder, unmodifiedFocusNode, textActionEntry.iconId != 0 ? new ComposableBlock(-1930700965, true, new ComposeLambda6(textActionEntry, (byte) 0)) : null, new ActionAdapter(textActionEntry, menuController, (byte) 0), 6);
                        } else if (wrappedValue instanceof PlatformActionEntry) {
                            // Platform actions are added only on API level 28 or higher. On older
                            // devices they are left out of the menu.
                            if (Build.VERSION.SDK_INT >= 28) {
                                PlatformActions.addPlatformAction(composeContentHolder, context2, (PlatformActionEntry) wrappedValue);
                            }
                        } else if (wrappedValue instanceof SectionEntry) {
                            // A section entry adds MaterialUiKt.fadeOutAnimSpecA to the holder's
                            // listeners instead of adding content.
                            composeContentHolder.listeners.add(MaterialUiKt.fadeOutAnimSpecA);
                        }
                    }
                    return Unit.INSTANCE;
                case 15:
                    Function2 function22 = (Function2) this.first;
                    String str3 = (String) this.second;
                    DesktopViewModel desktopViewModel = (DesktopViewModel) this.third;
                    List list4 = (List) obj;
                    list4.getClass();
                    // The result list goes to the callback, together with the captured key, first.
                    // After that the busy flag is cleared and the pending items are reset to
                    // empty.
                    function22.invoke(str3, list4);
                    ObservableValue busyFlow = desktopViewModel.busy;
                    Boolean bool2 = Boolean.FALSE;
                    busyFlow.getClass();
                    busyFlow.updateState(null, bool2);
                    ObservableValue itemsFlow = desktopViewModel.pendingItems;
                    NoItems emptyList = NoItems.INSTANCE;
                    itemsFlow.getClass();
                    itemsFlow.updateState(null, emptyList);
                    return Unit.INSTANCE;
                case 16:
                    DesktopViewModel desktopViewModel2 = (DesktopViewModel) this.first;
                    Context context3 = (Context) this.second;
                    MutableState mutableState6 = (MutableState) this.third;
                    Uri uri = (Uri) obj;
                    // The pending string is read and then cleared at once. A cancelled pick, with
                    // a null uri, still discards it.
                    String str4 = (String) mutableState6.getValue();
                    mutableState6.setValue(null);
                    if (uri != null && str4 != null) {
                        context3.getClass();
                        ObservableValue operationFlow = desktopViewModel2.currentOperation;
                        // Only one operation runs at a time: currentOperation is set before the
                        // coroutine starts, so a second result that arrives while it is non-null
                        // is ignored.
                        if (operationFlow.getValue() == null) {
                            // The coroutine gets the application context, not the calling context.
                            Context applicationContext = context3.getApplicationContext();
                            operationFlow.updateState(null, str4);
                            Coroutines.launch(CoroutineScopeProvider.scopeOf(desktopViewModel2), null, null, new SuspendBlock3(applicationContext, str4, desktopViewModel2, uri, null, (byte) 17), 3);
                        }
                    }
                    return Unit.INSTANCE;
                case 17:
                    CoroutineScope coroutineScope42 = (CoroutineScope) this.first;
                    Context context4 = (Context) this.second;
                    ComposeFunction composeFunction = (ComposeFunction) this.third;
                    Uri uri2 = (Uri) obj;
                    // A null uri does nothing. Otherwise the file work is launched on
                    // CoroutineDefaults.background with the context, the uri and the compose
                    // function.
                    if (uri2 != null) {
                        CoroutineContext coroutineContext2 = Dispatchers2.dispatcher;
                        Coroutines.launch(coroutineScope42, CoroutineDefaults.background, null, new SuspendJob(context4, uri2, composeFunction, null, (byte) 2), 2);
                    }
                    return Unit.INSTANCE;
                case 18:
                    LifecycleHost lifecycleOwner3 = (LifecycleHost) this.first;
                    ActionType actionType = (ActionType) this.second;
                    DesktopViewModel desktopViewModel3 = (DesktopViewModel) this.third;
                    ((ReceiverScope) obj).getClass();
                    // Same pattern as case 7, but the observer captures the action type and the
                    // view model, and the returned disposable is built with tag 5.
                    ResumeActionObserver resumeActionObserver2 = new ResumeActionObserver(actionType, desktopViewModel3, (byte) 2);
                    lifecycleOwner3.getState().addObserver(resumeActionObserver2);
                    return new SwitchDisposable(lifecycleOwner3, resumeActionObserver2, (byte) 5);
                case 19:
                    Unit unit = Unit.INSTANCE;
                    MeasureScope layoutScope2 = (MeasureScope) this.first;
                    AnchoredOffsetNode offsetNode = (AnchoredOffsetNode) this.second;
                    Placeable placeable3 = (Placeable) this.third;
                    Placeable.PlacementScope placementContext2 = (Placeable.PlacementScope) obj;
                    // During lookahead the offset is the anchor position of the target value, so
                    // the lookahead pass sees where the content will settle. Otherwise it is the
                    // current offset from requireOffset.
                    float anchorOffset = layoutScope2.isLookingAhead() ? offsetNode.state.getAnchors().positionOf(offsetNode.state.targetValue.getValue()) : offsetNode.state.requireOffset();
                    LayoutOrientation orientation = offsetNode.orientation;
                    LayoutOrientation orientation2 = LayoutOrientation.Horizontal;
                    // The offset is applied only on the node's axis: as x when horizontal, as y
                    // when vertical. The other coordinate is 0.
                    float f2 = orientation == orientation2 ? anchorOffset : 0.0f;
                    LayoutOrientation orientation3 = LayoutOrientation.Vertical;
                    if (orientation != orientation3) {
                        anchorOffset = 0.0f;
                    }
                    // dirty is true only while the child is placed and is cleared right after, so
                    // it marks just this placement call.
                    placementContext2.dirty = true;
                    PlacementContext.layoutInt(placementContext2, placeable3, SizeConvertKt.roundToInt(f2), SizeConvertKt.roundToInt(anchorOffset));
                    placementContext2.dirty = false;
                    return unit;
                case 20:
                    Tagged tagged = (Tagged) this.first;
                    DragParams dragParams = (DragParams) this.second;
                    LayoutOrientation orientation4 = (LayoutOrientation) this.third;
                    long j5 = ((OffsetWrapper) obj).packed;
                    // The packed drag offset is negated when reverse is set. Only the axis
                    // component is then used: the low 32 bits for a vertical drag, the high 32
                    // bits otherwise. A reversed vertical drag of (5, -3) gives an axisDelta of 3.
                    long dragDelta = dragParams.reverse ? OffsetMath.times(j5, -1.0f) : OffsetMath.times(j5, 1.0f);
                    LambdaInvoker lambdaInvoker = Invokers.DEFAULT;
                    float axisDelta = Float.intBitsToFloat((int) (orientation4 == LayoutOrientation.Vertical ? dragDelta & 4294967295L : dragDelta >> 32));
                    // The target type depends on tagged.tag. 0 drags an anchor state to the offset
                    // computed from the delta, 1 passes the delta to a float callback, and any
                    // other value calls applyDelta on a slider model.
                    switch (tagged.tag) {
                        case 0:
                            DraggableAnchorState anchorState = (DraggableAnchorState) tagged.value;
                            SessionState2.dragTo(anchorState.dragScope, anchorState.offsetForDelta(axisDelta));
                            break;
                        case 1:
                            ((FloatCallbackHolder) tagged.value).callback.invoke(Float.valueOf(axisDelta));
                            break;
                        default:
                            ((SliderModel) tagged.value).applyDelta(axisDelta);
                            break;
                    }
                    return Unit.INSTANCE;
                case 21:
                    String str5 = (String) this.first;
                    ConnectionIdFactory connectionIdFactory = (ConnectionIdFactory) this.second;
                    SessionState3 sessionState3 = (SessionState3) this.third;
                    boolean clean = ((Boolean) obj).booleanValue();
                    Log.d("EtSessionManager", "ET session " + str5 + " disconnected (clean=" + clean + ") — TCP drop terminal; user must reconnect manually");
                    // A clean disconnect removes the session. Any other disconnect marks it
                    // DISCONNECTED and queues a ReaderTask on the factory's executor. Either way
                    // the session is not reconnected here.
                    if (clean) {
                        connectionIdFactory.removeSession(str5);
                    } else {
                        connectionIdFactory.setState(str5, ConnectionState3.DISCONNECTED);
                        connectionIdFactory.executor.execute(new ReaderTask(connectionIdFactory, sessionState3, (byte) 25));
                    }
                    return Unit.INSTANCE;
                case 22:
                    DisplayManager displayManager = (DisplayManager) this.first;
                    DisplayCallback displayCallback = (DisplayCallback) this.second;
                    MutableState mutableState7 = (MutableState) this.third;
                    ReceiverScope receiverScope2 = (ReceiverScope) obj;
                    receiverScope2.getClass();
                    // Without a display manager, a holder built with tag 2 is returned and no
                    // listener is registered.
                    if (displayManager == null) {
                        return new EmptyDisplayHolder((byte) 2);
                    }
                    // The listener's callbacks run on the main looper. dispatchCurrent reports the
                    // current displays right away, so the callback does not wait for the first
                    // change.
                    Handler handler = new Handler(Looper.getMainLooper());
                    DisplayChangeListener displayListener = new DisplayChangeListener(displayManager, displayCallback);
                    displayManager.registerDisplayListener(displayListener, handler);
                    DisplayRegistry.dispatchCurrent(displayManager, displayCallback);
                    // The returned handle holds the manager, the listener, the scope and the
                    // state.
                    return new EffectHandle(displayManager, displayListener, receiverScope2, mutableState7);
                case 23:
                    FocusableNode focusTargetNode = (FocusableNode) this.first;
                    FocusSearchState focusSearchState = (FocusSearchState) this.third;
                    Function1 function15 = (Function1) this.second;
                    FocusableNode focusTargetNode2 = (FocusableNode) obj;
                    // Returns FALSE when the visit reaches the node the search started from, logs
                    // an error and returns null when it reaches the root, and otherwise returns
                    // whatever function15 decides for the visited node.
                    if (ObjectChecks.areEqual(focusTargetNode2, focusTargetNode)) {
                        return Boolean.FALSE;
                    }
                    if (ObjectChecks.areEqual(focusTargetNode2, focusSearchState.root)) {
                        Logger4.logError("Focus search landed at the root.");
                        return null;
                    }
                    return Boolean.valueOf(((Boolean) function15.invoke(focusTargetNode2)).booleanValue());
                case 24:
                    ScanRequest scanRequest = (ScanRequest) this.first;
                    Context context5 = (Context) this.second;
                    MutableState mutableState8 = (MutableState) this.third;
                    Uri uri3 = (Uri) obj;
                    // A null uri shows an error and returns without touching the state.
                    if (uri3 == null) {
                        scanRequest.showError("No file was returned. If another app intercepted the file picker, paste the contents of rclone.conf below instead.");
                        return Unit.INSTANCE;
                    }
                    try {
                        InputStream inputStream = context5.getContentResolver().openInputStream(uri3);
                        if (inputStream != null) {
                            // The stream is decoded with TextCharsets.DEFAULT through a buffer of
                            // 8192 chars. The reader is closed on success, and on failure
                            // closeFinally closes it before the exception is rethrown.
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, TextCharsets.DEFAULT), 8192);
                            try {
                                readResult = IoUtils.readText(bufferedReader);
                            } catch (Throwable th2) {
                                CloseUtils.closeFinally(bufferedReader, th2);
                                throw th2;
                            }
                            bufferedReader.close();
                        } else {
                            // When the resolver returns no stream, readResult is null. No error is
                            // shown and nothing is accepted.
                            readResult = null;
                        }
                    } catch (Throwable th3) {
                        // Any failure while opening or reading, including the one rethrown from
                        // the inner block, becomes a FailureResult. exceptionOrNull then turns
                        // that into the message shown to the user.
                        readResult = new FailureResult(th3);
                    }
                    Throwable failure = NullChecks.exceptionOrNull(readResult);
                    if (failure != null) {
                        scanRequest.showError("Could not read that file: " + failure.getMessage());
                        text = null;
                    } else {
                        text = readResult;
                    }
                    String str6 = (String) text;
                    if (str6 != null) {
                        // Text that is empty or only whitespace is rejected with its own message.
                        // Only text that is not blank is stored and handed to accept, in that
                        // order.
                        if (StringUtils.isBlank(str6)) {
                            scanRequest.showError("That file is empty.");
                            return Unit.INSTANCE;
                        }
                        mutableState8.setValue(str6);
                        scanRequest.accept(str6);
                    }
                    return Unit.INSTANCE;
                case 25:
                    SessionExitState sessionExitState = SessionExitState.TERMINATE;
                    StreamSink streamSink = (StreamSink) this.first;
                    SessionInfo sessionInfo = (SessionInfo) this.second;
                    PendingRequest pendingRequest = (PendingRequest) this.third;
                    MessageBase messageBase = (MessageBase) obj;
                    // Returns TRUE for each message type handled here and FALSE for any other
                    // type.
                    if (messageBase instanceof SequencedMessage) {
                        SequencedMessage sequencedMessage = (SequencedMessage) messageBase;
                        byte[] payload = sequencedMessage.payload;
                        // A data message with an empty payload writes nothing. The split flag is
                        // only logged as end of stream and does not close the sink.
                        if (payload.length != 0) {
                            streamSink.write(payload);
                        }
                        if (sequencedMessage.splitFlag) {
                            sessionInfo.logger.fine("Stream EOF received (stream " + sequencedMessage.sequence + ")");
                        }
                        return Boolean.TRUE;
                    }
                    if (messageBase instanceof TerminalMessage) {
                        Logger logger = sessionInfo.logger;
                        TerminalMessage commandExit = (TerminalMessage) messageBase;
                        logger.fine("Command exited with code " + commandExit.exitCode);
                        // The exit state is set to TERMINATE before the waiter completes, so code
                        // that resumes on completion sees it.
                        sessionInfo.exitState = sessionExitState;
                        ((CodeWaiter) pendingRequest).complete(commandExit.exitCode);
                        return Boolean.TRUE;
                    }
                    if (messageBase instanceof HeartbeatMessage) {
                        Logger logger2 = sessionInfo.logger;
                        HeartbeatMessage serverError = (HeartbeatMessage) messageBase;
                        logger2.warning("Error from server: " + serverError.message + " (fatal=" + serverError.fatal + ")");
                        // A non-fatal server error is only logged. A fatal one sets TERMINATE and
                        // fails the waiter with a RuntimeException that carries the server's
                        // message.
                        if (!serverError.fatal) {
                            return Boolean.TRUE;
                        }
                        sessionInfo.exitState = sessionExitState;
                        ((CodeWaiter) pendingRequest).completeExceptionally(new RuntimeException(StringFormat.concat("rnsh server error: ", serverError.message)));
                        return Boolean.TRUE;
                    }
                    // A version message arriving at this point is only logged.
                    if (messageBase instanceof RnshHelloMessage) {
                        Logger logger3 = sessionInfo.logger;
                        RnshHelloMessage rnshHelloMessage = (RnshHelloMessage) messageBase;
                        logger3.fine("Late VersionInfo: " + rnshHelloMessage.clientVersion + " proto=" + rnshHelloMessage.protocolVersion);
                        return Boolean.TRUE;
                    }
                    // Control messages are consumed without any action.
                    if (messageBase instanceof ControlMessage) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                case 26:
                    // Passes the consent, the protocol, the map and the Boolean argument to
                    // InlineImageProtocol.applyConsent and returns its result.
                    return InlineImageProtocol.applyConsent((ImageConsent) this.first, (InlineImageProtocol) this.second, (Map) this.third, (Boolean) obj);
                case 27:
                    Function1 function16 = (Function1) this.second;
                    ConfigHolder2 configHolder2 = (ConfigHolder2) this.first;
                    List list5 = (List) this.third;
                    ComposeContent composeContent = (ComposeContent) obj;
                    composeContent.getClass();
                    configHolder2.getClass();
                    list5.getClass();
                    // Collects every ComposeContent from each group of the config, ignoring
                    // elements of other types, so entries that are already placed can be checked
                    // against.
                    Iterable iterable = configHolder2.groups;
                    ArrayList arrayList = new ArrayList();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Iterable iterable2 = (List) it.next();
                        ArrayList arrayList2 = new ArrayList();
                        for (Object obj2 : iterable2) {
                            if (obj2 instanceof ComposeContent) {
                                arrayList2.add(obj2);
                            }
                        }
                        CollectionAppend.addAllInto(arrayList2, arrayList);
                    }
                    // The callback receives list5 with the item appended only when the item is in
                    // neither list5 nor any group. Otherwise list5 is passed unchanged, which
                    // keeps duplicates out.
                    function16.invoke(!ListOps.asSet(ListOps.copyOf(ListOps.concat(list5, arrayList))).contains(composeContent) ? ListOps.withElement(list5, composeContent) : list5);
                    return Unit.INSTANCE;
                case 28:
                    ValueProducer action2 = (ValueProducer) this.third;
                    MutableState mutableState9 = (MutableState) this.first;
                    MutableState mutableState10 = (MutableState) this.second;
                    MotionEvent motionEvent = (MotionEvent) obj;
                    motionEvent.getClass();
                    int action3 = motionEvent.getAction();
                    boolean wasPressed = ((Boolean) mutableState9.getValue()).booleanValue();
                    boolean wasHeld = ((Boolean) mutableState10.getValue()).booleanValue();
                    // The mask 255 removes the pointer index bits, so down and pointer-down give 0
                    // and 5, and up and pointer-up give 1 and 6.
                    int actionMasked = action3 & 255;
                    TouchState touchState;
                    // 0/5: (pointer) down, 1/6: (pointer) up, 3: cancel
                    if (actionMasked == 0 || actionMasked == 5) {
                        // In every branch the event's TouchState is built from the flags stored
                        // before it. The action runs only when that state's fireAction is set.
                        touchState = new TouchState(true, wasHeld, false, true);
                    } else if (actionMasked == 1 || actionMasked == 6) {
                        // An up event clears both flags and passes !wasHeld, so a release after a
                        // hold is treated differently from a plain tap.
                        touchState = new TouchState(false, false, !wasHeld, true);
                    } else if (actionMasked == 3) {
                        touchState = new TouchState(false, false, false, true);
                    } else {
                        // Any other action, such as a move, keeps both stored flags and returns
                        // false for handled.
                        touchState = new TouchState(wasPressed, wasHeld, false, false);
                    }
                    if (touchState.fireAction) {
                        action2.produce();
                    }
                    // Both flags are written back after every event, so the next event reads them
                    // as wasPressed and wasHeld.
                    mutableState9.setValue(Boolean.valueOf(touchState.pressed));
                    mutableState10.setValue(Boolean.valueOf(touchState.held));
                    return Boolean.valueOf(touchState.handled);
                default:
                    KeyManagerViewModel keyManagerViewModel = (KeyManagerViewModel) this.first;
                    TotpEntry totpEntry = (TotpEntry) this.second;
                    MutableState mutableState11 = (MutableState) this.third;
                    String otpauthUri = (String) obj;
                    otpauthUri.getClass();
                    String entryName = totpEntry.name;
                    // The entry name and the scanned text are combined by FieldAppender.combine.
                    // An empty result starts no coroutine.
                    String combined = FieldAppender.combine(entryName, otpauthUri);
                    if (combined.length() != 0) {
                        Coroutines.launch(CoroutineScopeProvider.scopeOf(keyManagerViewModel), null, null, new ApiCallCoroutine(keyManagerViewModel, entryName, combined, null, (byte) 1), 3);
                    }
                    // The state is cleared whether or not anything was launched.
                    mutableState11.setValue(null);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions (e.g. from the channel write) propagate unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable without wrapping it. T is inferred as RuntimeException at the
     * call site, so the compiler needs no throws clause. The RuntimeException return type lets
     * invoke write throw rethrow(thrown), which ends the branch for the compiler even though the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
