/*
 * Compose function that emits an expanded content container. It checks that the expanded height is
 * finite, derives a background color from the state and animates it, and makes the container
 * vertically draggable when a drag state exists. It then adds a color layer, semantics and pointer
 * input, emits a box layout node, and passes colors, slots, styles and height to
 * ExpandedDefaults.layout inside that node. Remembered callbacks are rebuilt when the state's
 * change bits, taken from the flags, say the state changed. The restart group stores a lambda so
 * the function can recompose with the same state and flags.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class ExpandedContentLayout {

    public static final ExpandedContentLayout INSTANCE;

    public final void Content(ExpandedContentState expandedContentState, Composer composer, int changedFlags) {
        float f = expandedContentState.expandedHeight;
        Composer restartGroup = (Composer) composer;
        restartGroup.startRestartGroup(2137486921);
        // The state's change status goes into bits 1-3: 4 means changed and 2 means unchanged. For
        // example, an unchanged state with changedFlags 0 gives 2; (2 & 3) == 2, so the body may
        // be skipped.
        int i2 = (restartGroup.changed(expandedContentState) ? 4 : 2) | changedFlags;
        if (restartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            SextetLongs sextetLongs = expandedContentState.colors;
            DragState dragState = expandedContentState.dragState;
            // With the sign bit masked off, any float whose bits reach the all-ones exponent
            // pattern is infinite or NaN, so both infinities are rejected.
            if (Float.isNaN(f) || (Float.floatToRawIntBits(f) & 2147483647) >= 2139095040) {
                Requirements.throwIllegalArgument("The expandedHeight is expected to be specified and finite");
                return;
            }
            boolean changedInstance = restartGroup.changed(sextetLongs) | restartGroup.changed(dragState);
            Object rememberedValue = restartGroup.rememberedValue();
            Object emptyMarker = ComposerEmptySlot.EMPTY;
            // The derived color state is rebuilt only on first composition or when the colors or
            // drag state change.
            if (changedInstance || rememberedValue == emptyMarker) {
                rememberedValue = DerivedStates.derive(new LazyValueFactory(expandedContentState, (byte) 1));
                restartGroup.updateRememberedValue(rememberedValue);
            }
            // The animation targets the derived color's current value, so a change in the derived
            // color is animated instead of applied at once.
            ObservableValue animatedColor = ColorAnimations.animateColor(((ColorValues) ((ObservableValue) rememberedValue).getValue()).value, SharedHelpers.getColorForLevel(ColorLevel.DefaultEffects, restartGroup), restartGroup);
            ContentLambda composableLambda = Coroutines.composableLambda(-1658896622, new ComposeContentLambda3(expandedContentState, (byte) 6), restartGroup);
            Modifier companion = ComposeUnits.INSTANCE;
            Modifier dragModifier;
            // Each branch opens its own replace group, which keeps the slot layout of the two
            // paths apart.
            if (dragState != null) {
                restartGroup.startReplaceGroup(689467622);
                int stateBits = i2 & 14;
                // A stateBits value of 4 means the state argument changed, which forces the delta
                // callback to be rebuilt around the new state.
                boolean stateChanged = stateBits == 4;
                Object rememberedDelta = restartGroup.rememberedValue();
                if (stateChanged || rememberedDelta == emptyMarker) {
                    rememberedDelta = new DispatchFunction3(expandedContentState, (byte) 0);
                    restartGroup.updateRememberedValue(rememberedDelta);
                }
                OneArgFunction onDelta = (OneArgFunction) rememberedDelta;
                DragDefaults dragDefaults = Draggables.DEFAULTS;
                // The draggable target is created once, but it calls through this updated state,
                // so it always reaches the latest delta callback.
                MutableState updatedOnDelta = RememberHelpers.rememberUpdated(onDelta, restartGroup);
                Object rememberedTarget = restartGroup.rememberedValue();
                if (rememberedTarget == emptyMarker) {
                    DeltaCallback deltaCallback = new DeltaCallback(updatedOnDelta, (byte) 10);
                    DefaultDraggableTarget defaultTarget = new DefaultDraggableTarget(deltaCallback);
                    restartGroup.updateRememberedValue(defaultTarget);
                    rememberedTarget = defaultTarget;
                }
                DraggableTarget draggableTarget = (DraggableTarget) rememberedTarget;
                boolean stateChanged2 = stateBits == 4;
                Object rememberedStop = restartGroup.rememberedValue();
                if (stateChanged2 || rememberedStop == emptyMarker) {
                    rememberedStop = new SheetLambda(expandedContentState, null);
                    restartGroup.updateRememberedValue(rememberedStop);
                }
                ThreeArgFunction onDragStopped = (ThreeArgFunction) rememberedStop;
                // Dragging is vertical, and onDragStopped is rebuilt under the same rule as the
                // delta callback.
                dragModifier = Draggables.draggable(companion, draggableTarget, DragOrientation.Vertical, false, null, false, onDragStopped, false, 188);
                restartGroup.endReplaceGroup();
            } else {
                restartGroup.startReplaceGroup(690108113);
                restartGroup.endReplaceGroup();
                dragModifier = companion;
            }
            // The state's own modifier comes first, and the drag modifier is chained after it.
            Modifier then = expandedContentState.modifier.then(dragModifier);
            boolean changedInstance2 = restartGroup.changed(animatedColor);
            Object rememberedValue2 = restartGroup.rememberedValue();
            if (changedInstance2 || rememberedValue2 == emptyMarker) {
                rememberedValue2 = new ModifierLambda(animatedColor, (byte) 1);
                restartGroup.updateRememberedValue(rememberedValue2);
            }
            // The layer lambda is rebuilt only when the animated color state object changes. Each
            // draw reads the current animated value through it.
            Modifier w = ShapeFactory.layerWith(then, (OneArgFunction) rememberedValue2);
            Object rememberedValue3 = restartGroup.rememberedValue();
            if (rememberedValue3 == emptyMarker) {
                rememberedValue3 = new ToolDescriptionProvider((byte) 15);
                restartGroup.updateRememberedValue(rememberedValue3);
            }
            Modifier b = LayoutModifiers.semantics(w, false, (OneArgFunction) rememberedValue3);
            Object rememberedValue4 = restartGroup.rememberedValue();
            if (rememberedValue4 == emptyMarker) {
                rememberedValue4 = NoOpPointerHandler.DEFAULT;
                restartGroup.updateRememberedValue(rememberedValue4);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue4;
            // Keying pointerInput on the constant unit value means recomposition never restarts
            // the handler.
            Modifier a = PointerInputs.pointerInput(b, UnitHolder.INSTANCE, handler);
            LayoutPolicy c = AlignmentHelper.boxPolicy(ComposeKeys.topLeft, false);
            int compositeKeyHash = AndroidHelpers.compositeKeyHash(restartGroup);
            CompositionLocalMap localValueMap = restartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(restartGroup, a);
            UiNode.COMPANION.getClass();
            // On first composition a new layout node is created, and later compositions reuse the
            // existing node.
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                restartGroup.useNode();
            }
            ViewUtilsKt.emitValue(restartGroup, ComposeKeys.layoutAlignEnd, c);
            ViewUtilsKt.emitValue(restartGroup, ComposeKeys.layoutAlignCenter, localValueMap);
            NodeSetter hashSetter = ComposeKeys.layoutAlignStretch;
            // The composite key hash is written only while inserting or when it differs from the
            // stored value.
            if (restartGroup.getInserting() || !ValueEquality.areEqual(restartGroup.rememberedValue(), compositeKeyHash)) {
                CompositeHashSetter.update(compositeKeyHash, restartGroup, compositeKeyHash, hashSetter);
            }
            ViewUtilsKt.emitValue(restartGroup, ComposeKeys.layoutAlignStart, materialized);
            Modifier n = SizeModifiers.fillWidth(PaddingModifiers.padding(companion, expandedContentState.contentPadding));
            CompositionKey compositionKey = ExpandedDefaults.key;
            if (dragState != null) {
                DragValue dragValue = dragState.value;
                if (dragValue != null) {
                    // When the drag state has a value, the padded content modifier is wrapped with
                    // a callback on it. A null result keeps the padded modifier unchanged.
                    Modifier u = CoroutineScopeProvider.wrapModifier(n, new SliderCallback(dragValue, (byte) 0));
                    if (u != null) {
                        n = u;
                    }
                }
            }
            boolean z = (i2 & 14) == 4;
            Object rememberedValue5 = restartGroup.rememberedValue();
            // The float provider reads the state lazily and is rebuilt only when the state
            // changes.
            if (z || rememberedValue5 == emptyMarker) {
                rememberedValue5 = new PointerLambda(expandedContentState);
                restartGroup.updateRememberedValue(rememberedValue5);
            }
            FloatProvider floatProvider = (FloatProvider) rememberedValue5;
            Object rememberedValue6 = restartGroup.rememberedValue();
            if (rememberedValue6 == emptyMarker) {
                rememberedValue6 = new ValueProducerImpl((byte) 22);
                restartGroup.updateRememberedValue(rememberedValue6);
            }
            ExpandedDefaults.layout(n, floatProvider, sextetLongs.third, sextetLongs.fourth, sextetLongs.sixth, sextetLongs.fifth, expandedContentState.contentSlot, expandedContentState.titleStyle, expandedContentState.bodyStyle, (ValueProducer) rememberedValue6, expandedContentState.trailingSlot, composableLambda, expandedContentState.expandedHeight, restartGroup, 0);
            restartGroup.endNode();
        } else {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the caller's original changedFlags, not i2, so a restart
            // works out the state's change bits again.
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda15((byte) 20, changedFlags, this, expandedContentState));
        }
    }

    static {
        // A single shared instance is created when the class loads.
        var obj = new ExpandedContentLayout();
        INSTANCE = obj;
    }
}
