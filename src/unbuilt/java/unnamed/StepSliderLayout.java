/*
 * Compose step slider built as a chain of four composables and a snapping helper. StepSlider
 * resolves omitted arguments (modifier, steps, onDone, colors, interaction source) and wraps the
 * thumb and track content in composable lambdas. StepSliderBody remembers a SliderState, rebuilt
 * when steps or the range change, and pushes the latest value and callbacks into it.
 * StepSliderTrack checks steps and resolves colors, and StepSliderThumbs builds the press, drag,
 * semantics and focus modifiers and emits one layout node holding a thumb box and a track box. At
 * every level each parameter has a three-bit slot in a dirty mask, and the level skips its body
 * when every slot reports unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public abstract class StepSliderLayout {
    public static final float stepSpacing = ShapeFactory.STEP_SPACING;
    public static final float thumbSize = ShapeFactory.THUMB_SIZE;
    /**
     * thumbSize and TRACK_SIZE packed into one long by CoroutineLauncher.packSize, computed once
     * when the class loads.
     */
    public static final long trackConstraints;
    public static final float trackHeight;
    public static final float tickWidth;
    public static final MinConstraints sliderState;

    static {
        float trackSize = ShapeFactory.TRACK_SIZE;
        trackConstraints = CoroutineLauncher.packSize(thumbSize, trackSize);
        CoroutineLauncher.packSize(trackSize, thumbSize);
        // Fixed track height and tick width, in the same unit as the ShapeFactory sizes.
        trackHeight = 6.0F;
        tickWidth = 2.0F;
        sliderState = new MinConstraints(IntMinFunction.MIN);
    }

    public static final void StepSlider(float value, ResultCallback3 onValueChange, Modifier modifier, boolean enabled,
            FloatRange valueRange, int steps, ValueProducer onDone, SliderColors colors, MutableInteractionSource dragHandler,
            Composer composer, int changed, int defaults) {
        // The composer must be a Composer; any other Composer implementation throws
        // ClassCastException here.
        Composer composerImpl = (Composer) composer;
        // Each parameter n uses bits 3n+1 to 3n+3 of changed and dirty. In a slot, 2 means the
        // same as last time, 4 means changed, and 0 means unknown, in which case the composer is
        // asked; bit 0 is a separate force flag.
        composerImpl.startReplaceGroup(-202044027);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 32 : 16;
        }
        // Bit n of defaults marks parameter n as omitted: 4 is modifier (index 2), 0x20 is steps
        // (index 5) and 0x40 is onDone (index 6). Omitted slots are filled with 0x180 style
        // "static" bits instead of asking the composer.
        int modifierDefault = defaults & 4;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        // The enabled slot (bits 10 to 12) is marked static without a composer check.
        int dirty1 = dirty | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirty1 |= composerImpl.changed(valueRange) ? 16384 : 8192;
        }
        int stepsDefault = defaults & 0x20;
        if (stepsDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty1 |= composerImpl.changed(steps) ? 131072 : 65536;
        }
        int onDoneDefault = defaults & 0x40;
        ValueProducer onDone1;
        if (onDoneDefault != 0) {
            dirty1 |= 0x180000;
            onDone1 = onDone;
        } else if ((0x180000 & changed) == 0) {
            onDone1 = onDone;
            dirty1 |= composerImpl.changedInstance(onDone) ? 1048576 : 524288;
        } else {
            onDone1 = onDone;
        }
        // colors (bits 22 to 24) gets the "same" code when the caller left it unknown, and the
        // interaction source slot is always marked static.
        int dirty2 = ((0xc00000 & changed) == 0 ? dirty1 | 0x400000 : dirty1) | 0x6000000;
        SliderColors colors1;
        MutableInteractionSource dragHandler1;
        // 0x2492493 picks bit 0 and the low bit of each slot, and 0x2492492 is the value when
        // every slot says "same" and no force flag is set. Example: a changed value gives 4 in
        // bits 1 to 3, bit 1 is clear, the comparison differs, and the body runs.
        if (composerImpl.shouldExecute((0x2492493 & dirty2) != 38347922, dirty2 & 1)) {
            composerImpl.startDefaults();
            int dirty3;
            // With bit 0 of changed set and a composer that is not skipping, the caller's colors
            // and source count as already resolved and the defaults group is skipped.
            if ((changed & 1) != 0 && !composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                // 0xfe3fffff clears the colors slot (bits 22 to 24), because colors here no longer
                // match what the caller's bits described.
                dirty3 = dirty2 & 0xfe3fffff;
                dragHandler1 = dragHandler;
                colors1 = colors;
            } else {
                modifier1 = modifierDefault != 0 ? ComposeUnits.INSTANCE : modifier1;
                if (stepsDefault != 0) {
                    steps = 0;
                }
                if (onDoneDefault != 0) {
                    onDone1 = null;
                }
                SliderColorsProvider colorsProvider = SliderColorsProvider.INSTANCE;
                colors1 = SliderColorsProvider.defaultColors(composerImpl);
                dirty3 = dirty2 & 0xfe3fffff;
                // The remembered slot is read first; only when it is empty is a source obtained
                // from JsonBuilder.createFlowCollector.
                Object remembered = composerImpl.rememberedValue();
                dragHandler1 = (MutableInteractionSource) (remembered == ComposerEmptySlot.EMPTY ? JsonBuilder.createFlowCollector(composerImpl) : remembered);
                enabled = true;
            }
            composerImpl.endDefaults();
            // The integer keys give the two composable lambdas fixed identities, so they stay
            // stable across recompositions.
            ComposableLambda thumb = CoroutineLauncher.composableLambda(308249025, new ThumbContent(dragHandler1, colors1, enabled), composerImpl);
            ComposableLambda track = CoroutineLauncher.composableLambda(-1843234110, new TrackContent(enabled, colors1), composerImpl);
            // Slots are moved into StepSliderBody's parameter order. steps moves up six bits (slot
            // 5 to slot 7), onDone and the interaction source move down six (slots 6 and 8 to 4
            // and 6), valueRange goes to bits 1 to 3 of the second word, and 0x36000000 marks the
            // thumb and track lambdas static.
            int shifted = dirty3 >> 6;
            StepSliderBody(value, onValueChange, modifier1, enabled, onDone1, colors1, dragHandler1, steps, thumb, track, valueRange, composerImpl,
                    dirty3 & 0xe | 0x36000000 | dirty3 & 0x70 | dirty3 & 0x380 | dirty3 & 0x1c00 | 0xe000 & shifted | shifted & 0x380000
                    | 0x1c00000 & dirty3 << 6, dirty3 >> 12 & 0xe);
        } else {
            composerImpl.skipToGroupEnd();
            dragHandler1 = dragHandler;
            colors1 = colors;
        }
        // The restart lambda captures the resolved arguments with the original changed and
        // defaults, so a later recomposition of this scope calls StepSlider again with them.
        ScopeUpdateScope scope = composerImpl.updateScope();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new StepSliderRestart(value, onValueChange, modifier1, enabled, valueRange, steps, onDone1, colors1, dragHandler1, changed, defaults));
        }
    }

    public static final void StepSliderBody(float value, ResultCallback3 onValueChange, Modifier modifier, boolean enabled,
            ValueProducer onDone, SliderColors colors, MutableInteractionSource dragHandler, int steps, ComposableLambda thumbs,
            ComposableLambda track, FloatRange valueRange, Composer composer, int changed, int changed1) {
        Composer composerImpl = (Composer) composer;
        // StepSliderBody has eleven parameters. The first ten use slots 0 to 9 of changed, and
        // valueRange uses slot 0 of changed1.
        composerImpl.startReplaceGroup(985901935);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onDone) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(colors) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changed(dragHandler) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changed(steps) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(thumbs) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedInstance(track) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changed(valueRange) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // Skips only when all ten slots in the first word and the valueRange slot in changed1
        // report "same" and no force flag is set.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // A new state is created when the step count or the value range changes.
            boolean shouldReset = (0x1c00000 & dirty) == 8388608
                    | (((dirty1 & 0xe) ^ 6) > 4 && composerImpl.changed(valueRange) || (dirty1 & 6) == 4);
            // The state survives recompositions. It is built from the current value, steps, onDone
            // and range only on first composition or on a reset.
            Object rememberedValue = composerImpl.rememberedValue();
            if (shouldReset || rememberedValue == ComposerEmptySlot.EMPTY) {
                rememberedValue = new SliderState(value, steps, onDone, valueRange);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            SliderState state = (SliderState) rememberedValue;
            // The callbacks and value are written on every run, so a reused state sees the
            // caller's latest lambdas and passes the value through setRawValue.
            state.onDone = onDone;
            state.onValueChange = onValueChange;
            state.setRawValue(value);
            // Slots move to StepSliderTrack's order: modifier and enabled move down three bits,
            // the interaction source down six, and thumbs and track down nine. The state slot is
            // left at 0 so StepSliderTrack asks the composer about it.
            int shifted = dirty >> 9;
            StepSliderTrack(state, modifier, enabled, null, dragHandler, thumbs, track, composerImpl,
                    dirty >> 3 & 0x3f0 | dirty >> 6 & 0xe000 | shifted & 0x70000 | shifted & 0x380000);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.updateScope();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new StepSliderBodyRestart(value, onValueChange, modifier, enabled, onDone, colors, dragHandler, steps, thumbs, track,
                    valueRange, changed, changed1));
        }
    }

    public static final void StepSliderTrack(SliderState state, Modifier modifier, boolean enabled, SliderColors colors,
            MutableInteractionSource dragHandler, ComposableLambda thumbs, ComposableLambda track, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(409861960);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // The colors slot is marked static without a check; its bits are cleared again below
            // once colors are resolved.
            dirty |= 0x400;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(dragHandler) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(thumbs) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(track) ? 1048576 : 524288;
        }
        SliderColors colors1;
        // 0x92493 covers bit 0 and slots 0 to 6, and 599186 (0x92492) is the all "same" pattern.
        if (composerImpl.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            composerImpl.startDefaults();
            int dirty1;
            if ((changed & 1) != 0 && !composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                dirty1 = dirty & ~0x1c00;
                colors1 = colors;
            } else {
                SliderColorsProvider colorsProvider = SliderColorsProvider.INSTANCE;
                colors1 = SliderColorsProvider.defaultColors(composerImpl);
                dirty1 = dirty & ~0x1c00;
            }
            composerImpl.endDefaults();
            // Negative steps are rejected before any child content is emitted.
            if (state.steps < 0) {
                Preconditions.throwIllegalArgumentMessage("steps should be >= 0");
                return;
            }
            // Slots move to StepSliderThumbs' order. state and modifier swap (state up three bits,
            // modifier down three), enabled stays in bits 7 to 9, and the interaction source,
            // thumbs and track each move down three. colors is not passed on.
            int shifted = dirty1 >> 3;
            StepSliderThumbs(modifier, state, enabled, dragHandler, thumbs, track, composerImpl,
                    dirty1 & 0x380 | (shifted & 0xe | dirty1 << 3 & 0x70) | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000);
        } else {
            composerImpl.skipToGroupEnd();
            colors1 = colors;
        }
        ScopeUpdateScope scope = composerImpl.updateScope();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new StepSliderTrackRestart(state, modifier, enabled, colors1, dragHandler, thumbs, track, changed));
        }
    }

    public static final void StepSliderThumbs(Modifier modifier, SliderState state, boolean enabled, MutableInteractionSource dragHandler,
            ComposableLambda thumbs, ComposableLambda track, Composer composer, int changed) {
        FloatValueState rawValueState = state.rawValueState;
        FloatRange valueRange = state.valueRange;
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(898172835);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(dragHandler) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(thumbs) ? 16384 : 8192;
        }
        int dirty1 = (0x30000 & changed) == 0 ? dirty | (composerImpl.changedInstance(track) ? 131072 : 65536) : dirty;
        boolean horizontalRtl = true;
        // 0x12493 covers bit 0 and slots 0 to 5, and 74898 (0x12492) is the all "same" pattern.
        if (composerImpl.shouldExecute((dirty1 & 0x12493) != 74898, dirty1 & 1)) {
            boolean isRtl;
            // The layout direction is read from the composition and stored on the state on every
            // run, so the state follows the current direction.
            if (composerImpl.consume(CompositionLocals.LocalLayoutDirection) == LayoutDirection.Rtl) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            state.isRtl = isRtl;
            Orientation orientation = state.orientation;
            // horizontalRtl is true only for a horizontal slider in a right-to-left layout. It is
            // passed to the draggable and to the slider semantics.
            if (orientation != Orientation.Horizontal || !isRtl) {
                horizontalRtl = false;
            }
            Modifier modifierCompanion = ComposeUnits.INSTANCE;
            Modifier pressModifier;
            // The press handler is attached only when enabled; a disabled slider gets the empty
            // companion modifier in its place.
            if (enabled) {
                SliderStateAction pressAction = new SliderStateAction(state, (byte) 5);
                DragConfig dragConfig = DragModifiers.DEFAULT;
                pressModifier = new DragElement(state, dragHandler, null, pressAction, 4);
            } else {
                pressModifier = modifierCompanion;
            }
            Orientation dragOrientation = state.orientation;
            boolean dragged = (Boolean) state.isDragged.getValue();
            boolean stateChanged = composerImpl.changedInstance(state);
            Object dragStopHandler = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.EMPTY;
            // The drag-stop handler is rebuilt only when the state instance changes, so
            // recompositions with the same state keep one handler.
            if (stateChanged || dragStopHandler == empty) {
                dragStopHandler = new DragStopHandler(state, null);
                composerImpl.updateRememberedValue(dragStopHandler);
            }
            Modifier dragModifier = DraggableModifiers.draggable(modifierCompanion, state, dragOrientation, enabled, dragHandler, dragged,
                    (SuspendCallback) dragStopHandler, horizontalRtl, 32);
            SliderPart thumbPart = SliderPart.THUMB;
            Orientation vertical = Orientation.Vertical;
            // The thumb wraps its content along the slider's axis: height for vertical, width
            // otherwise.
            Modifier thumbModifier = orientation == vertical
                    ? SizeModifiers.wrapContentHeight(MaterialUiKt.withDataTag(modifierCompanion, thumbPart))
                    : SizeModifiers.wrapContentWidth(MaterialUiKt.withDataTag(modifierCompanion, thumbPart));
            CompositionLocalKey enforcement = InteractiveSizeLocals.ENFORCEMENT;
            Modifier sized = modifier.then(InteractiveSizeElement.INSTANCE);
            float thumbExtent = StepSliderLayout.thumbSize;
            float spacingExtent = StepSliderLayout.stepSpacing;
            // sizeIn gets stepSpacing then thumbSize for vertical and thumbSize then stepSpacing
            // otherwise, so the two extents swap with the orientation.
            Modifier semanticsModifier = SemanticsModifierKt.semantics(
                    SizeModifiers.sizeIn(sized, orientation == vertical ? spacingExtent : thumbExtent,
                            orientation == vertical ? thumbExtent : spacingExtent, 0.0F, 0.0F, 12),
                    false, new SemanticsAction(enabled, state, (byte) 1))
                    .then(orientation == vertical ? OrientationModifiers.VERTICAL : OrientationModifiers.HORIZONTAL);
            float currentValue = rawValueState.getFloatValue();
            float rangeStart = valueRange.start;
            float rangeEnd = valueRange.end;
            // The progress range is a new FloatRange with the state's start and end.
            FloatRange progressRange = new FloatRange(rangeStart, rangeEnd);
            int progressSteps = state.steps;
            Modifier focusModifier = FocusableModifiers.focusable(
                    SemanticsModifierKt.semantics(semanticsModifier, true, new ProgressSemantics(currentValue, progressRange, progressSteps)),
                    enabled, dragHandler);
            int steps = state.steps;
            float value = rawValueState.getFloatValue();
            ResultCallback3 onValueChange = state.onValueChange;
            ValueProducer onDone = state.onDone;
            // Checked again here because StepSliderThumbs reads steps from the state directly and
            // can run through its own restart lambda.
            if (steps < 0) {
                Preconditions.throwIllegalArgumentMessage("steps should be >= 0");
                return;
            }
            // Modifier order: semantics and focus first, then the press handler, then the
            // draggable.
            Modifier sliderModifier = SemanticsBuilder.withSemantics(focusModifier,
                    new SliderSemanticsBlock(enabled, onValueChange, valueRange, steps, horizontalRtl, value, onDone))
                    .then(pressModifier).then(dragModifier);
            boolean policyStale = composerImpl.changedInstance(state);
            Object measurePolicy = composerImpl.rememberedValue();
            // The measure policy is remembered per state instance, like the drag-stop handler.
            if (policyStale || measurePolicy == empty) {
                measurePolicy = new SliderMeasurePolicy(state, (byte) 1);
                composerImpl.updateRememberedValue(measurePolicy);
            }
            MeasurePolicy sliderPolicy = (MeasurePolicy) measurePolicy;

            // Outer layout node that places the thumb and the track.
            int sliderHash = CompositeKeys.currentCompositeKeyHash(composerImpl);
            CompositionLocalMap sliderLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier sliderMaterialized = ComposedModifierKt.materialize(composerImpl, sliderModifier);
            ComposeUiNode.Companion.getClass();
            // Node emission: a reusable node is created on first insertion and reused afterwards,
            // then its measure policy, composition locals, key hash and modifier are set.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            Function0 nodeFactory = AlignmentSpec.LAYOUT_NODE;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutNodeDefaults.SET_MEASURE_POLICY;
            Updater.set(composerImpl, setMeasurePolicy, sliderPolicy);
            NodeSetter setLocals = LayoutNodeDefaults.SET_COMPOSITION_LOCAL_MAP;
            Updater.set(composerImpl, setLocals, sliderLocals);
            NodeSetter setKeyHash = LayoutNodeDefaults.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash.
            if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), sliderHash)) {
                ComposeHelpers.updateCompositeKeyHash(sliderHash, composerImpl, sliderHash, setKeyHash);
            }
            NodeSetter setModifier = LayoutNodeDefaults.SET_MODIFIER;
            Updater.set(composerImpl, setModifier, sliderMaterialized);

            // Thumb box.
            boolean thumbStale = composerImpl.changedInstance(state);
            Object sizeCallback = composerImpl.rememberedValue();
            // ThumbSizeCallback receives the thumb box's size changes and is remembered per state
            // instance.
            if (thumbStale || sizeCallback == empty) {
                sizeCallback = new ThumbSizeCallback(state, (byte) 0);
                composerImpl.updateRememberedValue(sizeCallback);
            }
            Modifier thumbBoxModifier = SizeChangeModifiers.onSizeChanged(thumbModifier, (ResultCallback3) sizeCallback);
            BiasAlignment topStart = LayoutNodeDefaults.TOP_START;
            MeasurePolicy thumbPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
            int thumbHash = CompositeKeys.currentCompositeKeyHash(composerImpl);
            CompositionLocalMap thumbLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier thumbMaterialized = ComposedModifierKt.materialize(composerImpl, thumbBoxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, thumbPolicy);
            Updater.set(composerImpl, setLocals, thumbLocals);
            if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), thumbHash)) {
                ComposeHelpers.updateCompositeKeyHash(thumbHash, composerImpl, thumbHash, setKeyHash);
            }
            Updater.set(composerImpl, setModifier, thumbMaterialized);
            // stateFlags moves the state slot (bits 4 to 6) down to bits 1 to 3, where the content
            // lambdas expect their first argument.
            int stateFlags = dirty1 >> 3 & 0xe;
            // The thumbs slot (bits 13 to 15) is shifted down nine into bits 4 to 6 of the
            // lambda's flags.
            thumbs.invoke(state, composerImpl, dirty1 >> 9 & 0x70 | stateFlags);
            composerImpl.endNode();

            // Track box.
            Modifier trackModifier = MaterialUiKt.withDataTag(modifierCompanion, SliderPart.TRACK);
            MeasurePolicy trackPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
            int trackHash = CompositeKeys.currentCompositeKeyHash(composerImpl);
            CompositionLocalMap trackLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier trackMaterialized = ComposedModifierKt.materialize(composerImpl, trackModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, trackPolicy);
            Updater.set(composerImpl, setLocals, trackLocals);
            if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), trackHash)) {
                ComposeHelpers.updateCompositeKeyHash(trackHash, composerImpl, trackHash, setKeyHash);
            }
            Updater.set(composerImpl, setModifier, trackMaterialized);
            // The track slot (bits 16 to 18) is shifted down twelve into bits 4 to 6.
            track.invoke(state, composerImpl, stateFlags | dirty1 >> 12 & 0x70);
            composerImpl.endNode();
            // Closes the outer slider node. The three endNode calls pair with the three
            // startReusableNode calls in reverse order, track box, thumb box, then slider.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.updateScope();
        if (scope != null) {
            // The restart lambda reruns StepSliderThumbs with the same arguments and original
            // changed flags.
            scope.updateScope((kotlin.jvm.functions.Function2) new StepSliderThumbsRestart(modifier, state, enabled, dragHandler, thumbs, track, changed));
        }
    }

    // Returns the interpolated step fraction closest to target, or target itself when there are no steps.
    public static final float nearestStepValue(float target, float[] values, float start, float end) {
        // Each entry of values is mapped with AppUtils2.lerp(start, end, v) and measured against
        // target. The winner is returned in its mapped form.
        Number nearestValue;
        if (values.length == 0) {
            nearestValue = null;
        } else {
            float best = values[0];
            int length = values.length;
            int index = 1;
            int lastIndex = length - 1;
            // A single entry is mapped and returned with no distance check.
            if (lastIndex == 0) {
                nearestValue = best;
            } else {
                float bestDistance = Math.abs(AppUtils2.lerp(start, end, best) - target);
                if (1 <= lastIndex) {
                    while (true) {
                        float candidate = values[index];
                        float distance = Math.abs(AppUtils2.lerp(start, end, candidate) - target);
                        // The strict comparison keeps the earlier entry on a tie. Because
                        // Float.compare orders NaN above every number, a NaN first distance is
                        // replaced by any real one, while a NaN candidate never wins. Example: if
                        // lerp maps {0, 0.5, 1} over 0 to 10 to 0, 5 and 10, a target of 6 ends
                        // with 5.
                        if (Float.compare(bestDistance, distance) > 0) {
                            best = candidate;
                            bestDistance = distance;
                        }
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                nearestValue = best;
            }
        }
        // nearestValue is null only for an empty array, which returns target unchanged.
        return nearestValue != null ? AppUtils2.lerp(start, end, nearestValue.floatValue()) : target;
    }
}
