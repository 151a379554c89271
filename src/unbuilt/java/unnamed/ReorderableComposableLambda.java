/*
 * Single Function2 that carries one of three bodies, picked by the variant each constructor sets,
 * in shared slots that are mostly typed Object and cast back per variant. Variant 0 renders
 * ConnectionsScreen from the captured arguments. Variant 1 handles one pointer drag event: it
 * accumulates the drag offsets, swaps the dragged item with a neighbor whose center it passes, and
 * fires swipe callbacks once an offset passes 60. The remaining branch composes a ModalSheet
 * around a remembered ChainedStep.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.view.View;

import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class ReorderableComposableLambda implements Function2 {
    // Selects the body run by invoke; the captured values below are named after the drag-reorder body (variant 1).
    public final byte variant;
    /**
     * The one typed slot. In variant 1 it fires when the last item is dragged right past 60, and
     * in variant 2 a change of its instance rebuilds the remembered ChainedStep.
     */
    public final ResultCallback3 onReorder;
    public final Object onSwipePastStart;
    public final Object onSwipeVertical;
    public final Object draggedIndex;
    public final Object dragOffsetX;
    public final Object dragOffsetY;
    public final Object itemOffsets;
    public final Object itemSizes;
    public final Object indexRange;
    public final Object items;
    public final Object view;

    /**
     * Variant 0 keeps the ConnectionsScreen arguments in the order they were passed.
     */
    public ReorderableComposableLambda(ResultCallback3 onReorder, ResultCallback3 onSwipePastStart, ResultCallback3 onSwipeVertical, ResultCallback3 draggedIndex, ResultCallback3 dragOffsetX, ResultCallback3 dragOffsetY, ValueProducer itemOffsets, ValueProducer itemSizes, ValueProducer indexRange, ComposableLambda items, ConnectionsViewModel view, int changed) {
        this.variant = 0;
        this.onReorder = onReorder;
        this.onSwipePastStart = onSwipePastStart;
        this.onSwipeVertical = onSwipeVertical;
        this.draggedIndex = draggedIndex;
        this.dragOffsetX = dragOffsetX;
        this.dragOffsetY = dragOffsetY;
        this.itemOffsets = itemOffsets;
        this.itemSizes = itemSizes;
        this.indexRange = indexRange;
        this.items = items;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming integer is not passed on, because ConnectionsScreen receives a
                // fixed flag value from AnimationDefaults.computeChanged.
                ConnectionScreenKt.ConnectionsScreen(this.onReorder, (ResultCallback3) this.onSwipePastStart, (ResultCallback3) this.onSwipeVertical, (ResultCallback3) this.draggedIndex, (ResultCallback3) this.dragOffsetX, (ResultCallback3) this.dragOffsetY, (ValueProducer) this.itemOffsets, (ValueProducer) this.itemSizes, (ValueProducer) this.indexRange, (ComposableLambda) this.items, (ConnectionsViewModel) this.view, composer, AnimationDefaults.computeChanged(905969665));
                return UnitHolder.INSTANCE;
            }
            case 1: {
                PointerInputChange pointSample = (PointerInputChange) obj;
                // obj2 arrives as the boxed drag amount and is read back through Offset.from.
                Offset offset = Offset.from(obj2);
                pointSample.getClass();
                // Consuming the change marks it as handled for other pointer handlers.
                pointSample.consume();
                byte[] escapeKey = ExtraKeys.ESCAPE_KEY;
                IntProperty intProperty = (IntProperty) this.draggedIndex;
                ParcelableMutableInt parcelableMutableInt = (ParcelableMutableInt) intProperty;
                // A negative index, such as the -1 written after each callback below, means no
                // drag is active and the event does nothing more.
                if (parcelableMutableInt.getValue() >= 0) {
                    ConnectionWrapper offsetX = (ConnectionWrapper) this.dragOffsetX;
                    // The high 32 bits of packedXY hold x as float bits and the low 32 bits hold
                    // y. Each delta adds to the running offset, so 10 plus a move of 5 gives 15.
                    float newOffsetX = Float.intBitsToFloat((int) (offset.packedXY >> 32)) + ((ConnectionInfo) offsetX).getValue();
                    ExtraKeys.setOffset(offsetX, newOffsetX);
                    ConnectionWrapper offsetY = (ConnectionWrapper) this.dragOffsetY;
                    float newOffsetY = Float.intBitsToFloat((int) (offset.packedXY & 4294967295L)) + ((ConnectionInfo) offsetY).getValue();
                    ExtraKeys.setPosition(offsetY, newOffsetY);
                    if (parcelableMutableInt.getValue() >= 0) {
                        // Without a recorded start and size for the dragged index, the event ends
                        // here.
                        Float f = (Float) ((MapHolder) this.itemOffsets).get(parcelableMutableInt.getValue());
                        if (f != null) {
                            float itemStart = f.floatValue();
                            Float f2 = (Float) ((MapHolder) this.itemSizes).get(parcelableMutableInt.getValue());
                            if (f2 != null) {
                                // Centers along x: start 100 and size 50 give a center of 125, and
                                // an offset of 60 moves the dragged center to 185.
                                float itemCenter = (f2.floatValue() / 2.0f) + itemStart;
                                float draggedCenter = ((ConnectionInfo) offsetX).getValue() + itemCenter;
                                int value = parcelableMutableInt.getValue();
                                CoverageSpan coverageSpan = (CoverageSpan) this.indexRange;
                                int last = coverageSpan.last;
                                int first = coverageSpan.first;
                                // Moving toward the end needs a following item and a dragged
                                // center past that item's center. With the next item at 150 sized
                                // 50, its center is 175, so 185 swaps and 165 does not.
                                if (value < last) {
                                    Float f3 = (Float) ((MapHolder) this.itemOffsets).get(parcelableMutableInt.getValue() + 1);
                                    Float f4 = (Float) ((MapHolder) this.itemSizes).get(parcelableMutableInt.getValue() + 1);
                                    if (f3 != null && f4 != null && draggedCenter > f3.floatValue() + (f4.floatValue() / 2.0f)) {
                                        int from = parcelableMutableInt.getValue();
                                        int to = from + 1;
                                        List list = (List) this.items;
                                        // Moves the item within the list itself, then makes the
                                        // index follow it and drops the x offset to zero.
                                        list.add(to, list.remove(from));
                                        ExtraKeys.setIndex(intProperty, to);
                                        ExtraKeys.setOffset(offsetX, 0.0f);
                                        ((View) this.view).performHapticFeedback(4);
                                    }
                                }
                                // Reads the index again, so after a forward swap this check starts
                                // from the new position but uses the center computed before the
                                // swap.
                                if (parcelableMutableInt.getValue() > first) {
                                    Float f5 = (Float) ((MapHolder) this.itemOffsets).get(parcelableMutableInt.getValue() - 1);
                                    Float f6 = (Float) ((MapHolder) this.itemSizes).get(parcelableMutableInt.getValue() - 1);
                                    if (f5 != null && f6 != null && draggedCenter < f5.floatValue() + (f6.floatValue() / 2.0f)) {
                                        int from = parcelableMutableInt.getValue();
                                        int to = from - 1;
                                        List list = (List) this.items;
                                        list.add(to, list.remove(from));
                                        ExtraKeys.setIndex(intProperty, to);
                                        ExtraKeys.setOffset(offsetX, 0.0f);
                                        ((View) this.view).performHapticFeedback(4);
                                    }
                                }
                                // Each of the three callbacks is optional, and a null one skips
                                // its check.
                                ResultCallback3 endCallback = this.onReorder;
                                // At the last index, a rightward offset above 60 (61, say) passes
                                // the index to the callback and clears the whole drag to index -1
                                // with both offsets at 0.
                                if (endCallback != null && parcelableMutableInt.getValue() == last && ((ConnectionInfo) offsetX).getValue() > 60.0f) {
                                    ((View) this.view).performHapticFeedback(0);
                                    endCallback.invoke(Integer.valueOf(parcelableMutableInt.getValue()));
                                    ExtraKeys.setIndex(intProperty, -1);
                                    ExtraKeys.setOffset(offsetX, 0.0f);
                                    ExtraKeys.setPosition(offsetY, 0.0f);
                                }
                                ResultCallback3 startCallback = (ResultCallback3) this.onSwipePastStart;
                                // Mirror case at the first index, for an offset below -60.
                                if (startCallback != null && parcelableMutableInt.getValue() == first && ((ConnectionInfo) offsetX).getValue() < -60.0f) {
                                    ((View) this.view).performHapticFeedback(0);
                                    startCallback.invoke(Integer.valueOf(parcelableMutableInt.getValue()));
                                    ExtraKeys.setIndex(intProperty, -1);
                                    ExtraKeys.setOffset(offsetX, 0.0f);
                                    ExtraKeys.setPosition(offsetY, 0.0f);
                                }
                                ResultCallback3 verticalCallback = (ResultCallback3) this.onSwipeVertical;
                                // A vertical offset beyond 60 either way fires with whatever index
                                // is current.
                                if (verticalCallback != null && (((ConnectionInfo) offsetY).getValue() > 60.0f || ((ConnectionInfo) offsetY).getValue() < -60.0f)) {
                                    ((View) this.view).performHapticFeedback(0);
                                    verticalCallback.invoke(Integer.valueOf(parcelableMutableInt.getValue()));
                                    ExtraKeys.setIndex(intProperty, -1);
                                    ExtraKeys.setOffset(offsetX, 0.0f);
                                    ExtraKeys.setPosition(offsetY, 0.0f);
                                }
                            }
                        }
                    }
                }
                return UnitHolder.INSTANCE;
            }
            // Variant 2: here the fields hold MutableState values rather than the drag state the
            // names suggest.
            default: {
                // This default branch runs for every variant except 0 and 1.
                Composer composer2 = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                Composer composerImpl = (Composer) composer2;
                // Runs the body unless the composer reports that this group may be skipped.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ResultCallback3 callback = this.onReorder;
                    boolean changedInstance = composerImpl.changedInstance(callback);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The ChainedStep is rebuilt only when the callback instance changes or
                    // nothing is remembered yet. The MutableState objects are not compared, so
                    // changes to their values keep the same step.
                    if (changedInstance || rememberedValue == ComposerEmptySlot.EMPTY) {
                        rememberedValue = new ChainedStep(callback, (MutableState) this.onSwipePastStart, (MutableState) this.onSwipeVertical, (MutableState) this.draggedIndex, (MutableState) this.dragOffsetX, (MutableState) this.dragOffsetY, (MutableState) this.itemOffsets, (MutableState) this.itemSizes, (MutableState) this.indexRange, (MutableState) this.items, (MutableState) this.view);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The third argument is true only when neither the draggedIndex slot's string
                    // nor the onSwipeVertical slot's string is reported blank by
                    // StringUtils.isBlank.
                    ContextsKt.ModalSheet((ValueProducer) rememberedValue, null, (StringUtils.isBlank((String) ((MutableState) this.draggedIndex).getValue()) || StringUtils.isBlank((String) ((MutableState) this.onSwipeVertical).getValue())) ? false : true, null, null, null, CoroutineLauncher.composableLambda(1811005937, new ReorderStateLambda((MutableState) this.view, (byte) 8), composerImpl), composerImpl, 805306368, 506);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
        }
    }

    /**
     * Variant 1 takes the drag state with its concrete types and stores it in the same slots.
     */
    public ReorderableComposableLambda(ResultCallback3 onReorder, ResultCallback3 onSwipePastStart, ResultCallback3 onSwipeVertical, CoverageSpan indexRange, ConnectionWrapper dragOffsetX, ConnectionWrapper dragOffsetY, IntProperty draggedIndex, MapHolder itemOffsets, MapHolder itemSizes, View view, List items) {
        this.variant = (byte) 1;
        this.draggedIndex = draggedIndex;
        this.dragOffsetX = dragOffsetX;
        this.dragOffsetY = dragOffsetY;
        this.itemOffsets = itemOffsets;
        this.itemSizes = itemSizes;
        this.indexRange = indexRange;
        this.items = items;
        this.view = view;
        this.onReorder = onReorder;
        this.onSwipePastStart = onSwipePastStart;
        this.onSwipeVertical = onSwipeVertical;
    }

    /**
     * Variant 2: every value except onReorder is a MutableState.
     */
    public ReorderableComposableLambda(ResultCallback3 onReorder, MutableState onSwipePastStart, MutableState onSwipeVertical, MutableState draggedIndex, MutableState dragOffsetX, MutableState dragOffsetY, MutableState itemOffsets, MutableState itemSizes, MutableState indexRange, MutableState items, MutableState view) {
        this.variant = (byte) 2;
        this.onReorder = onReorder;
        this.onSwipePastStart = onSwipePastStart;
        this.onSwipeVertical = onSwipeVertical;
        this.draggedIndex = draggedIndex;
        this.dragOffsetX = dragOffsetX;
        this.dragOffsetY = dragOffsetY;
        this.itemOffsets = itemOffsets;
        this.itemSizes = itemSizes;
        this.indexRange = indexRange;
        this.items = items;
        this.view = view;
    }
}
