/*
 * Holds the state of a sheet that can be hidden, partly expanded or expanded. Its position and
 * dragging are handed to an anchored-drag state built in the constructor. expand, hide,
 * partialExpand and show each ask confirmValueChange first. If it agrees, they call animateTo,
 * which runs an anchored drag toward the target using the last drag velocity and the given
 * animation spec. Each returns the suspended marker while the animation suspends and Unit
 * otherwise, including when the change is refused.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class SheetState {
    public final boolean skipPartiallyExpanded;
    public final ResultCallback3 confirmValueChange;
    public FiniteAnimationSpec currentAnchor;
    public final LayoutNode2 anchoredDraggableState;
    public FiniteAnimationSpec expandedAnchor;
    public FiniteAnimationSpec hiddenAnchor;

    public SheetState(boolean hideWhenSwipe, ValueProducer densityProvider, ValueProducer windowSizeProvider,
                      SheetState2 initialValue, ResultCallback3 confirmValueChange) {
        this.skipPartiallyExpanded = hideWhenSwipe;
        this.confirmValueChange = confirmValueChange;

        // Starting in PartiallyExpanded is rejected when skipPartiallyExpanded is true, which
        // matches the check in partialExpand.
        if (hideWhenSwipe && initialValue == SheetState2.PartiallyExpanded) {
            Errors.throwIllegalArgument("The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true.");
            throw null;
        }

        this.currentAnchor = SheetAnimationDefaults.DEFAULT;
        this.anchoredDraggableState = new LayoutNode2(initialValue, new LambdaAdapter(densityProvider, (byte) 21), windowSizeProvider, new TransactionWrapper(this, (byte) 26), confirmValueChange);
        this.expandedAnchor = MaterialUiKt.createDefaultSpec();
        this.hiddenAnchor = MaterialUiKt.createDefaultSpec();
    }

    public static Object animateTo(SheetState st, SheetState2 target, FiniteAnimationSpec collapsedAnchor, ContinuationImpl3 sl) {
        // The velocity is read once and passed into DragTask, so the animation starts at the speed
        // of the last drag.
        float vel = st.anchoredDraggableState.lastVelocity.getFloatValue();
        Object r0 = st.anchoredDraggableState.anchoredDrag(target, ViewHolder.Default, new DragTask(st, vel, collapsedAnchor, null), sl);
        return r0 == CoroutineSingletons.COROUTINE_SUSPENDED ? r0 : Unit.INSTANCE;
    }

    public final Object expand(ContinuationImpl3 sl) {
        if ((Boolean) confirmValueChange.invoke(SheetState2.Expanded)) {
            Object r0 = animateTo(this, SheetState2.Expanded, expandedAnchor, sl);
            if (r0 == CoroutineSingletons.COROUTINE_SUSPENDED)
                return r0;
        }

        return Unit.INSTANCE;
    }

    public final Object hide(ContinuationImpl3 sl) {
        if ((Boolean) confirmValueChange.invoke(SheetState2.Hidden)) {
            Object r0 = animateTo(this, SheetState2.Hidden, hiddenAnchor, sl);
            if (r0 == CoroutineSingletons.COROUTINE_SUSPENDED)
                return r0;
        }

        return Unit.INSTANCE;
    }

    public final boolean isVisible() {
        // Every state except Hidden counts as visible, including the partly expanded one.
        return anchoredDraggableState.currentValue.getValue() != SheetState2.Hidden;
    }

    public final Object partialExpand(ContinuationImpl3 sl) {
        if (!skipPartiallyExpanded) {
            if ((Boolean) confirmValueChange.invoke(SheetState2.PartiallyExpanded)) {
                Object r0 = animateTo(this, SheetState2.PartiallyExpanded, hiddenAnchor, sl);
                if (r0 == CoroutineSingletons.COROUTINE_SUSPENDED)
                    return r0;
            }

            return Unit.INSTANCE;
        }

        // Reached only when skipPartiallyExpanded is true; confirmValueChange is not asked in that
        // case.
        Errors.throwIllegalState("Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function.");
        return null;
    }

    public final Object show(ContinuationImpl3 sl) {
        Map map = anchoredDraggableState.getAnchors().positions;
        SheetState2 stage = SheetState2.PartiallyExpanded;
        // show targets PartiallyExpanded when the anchor map has a position for it and Expanded
        // otherwise. confirmValueChange is asked only about the chosen state.
        if (!map.containsKey(stage)) {
            stage = SheetState2.Expanded;
        }

        if ((Boolean) confirmValueChange.invoke(stage)) {
            Object r0 = animateTo(this, stage, expandedAnchor, sl);
            if (r0 == CoroutineSingletons.COROUTINE_SUSPENDED)
                return r0;
        }

        return Unit.INSTANCE;
    }
}
