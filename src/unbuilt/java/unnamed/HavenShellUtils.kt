/*
 * Collects helpers used across the app: lazily cached vector icons, an in-place XOR over a
 * buffer's segments, display-name extraction from configs, a coroutine yield, a text-field
 * decoration box with its content-style providers, color and layout math, reader utilities,
 * state-machine target resolution, sway and shell script builders, and a rewriter for SSH
 * connection errors. The target-resolution functions form one path: resolveTargetSetUnion and
 * resolveTargetStatesWrapped call resolveTargetStates, which recurses through collectLeafStates
 * and checks results with findParallelAncestor. The only shared mutable state is the icon cache
 * fields, which usbIcon fills on its first call. The other functions take all their input as
 * arguments.
 */
package unnamed

import android.graphics.PorterDuff
import androidx.compose.runtime.MutableState
import com.jcraft.jsch.JSchException
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.net.SocketTimeoutException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Cache for usbIcon: null until its first call, then returned as is by every later call.
 */
@JvmField
var cachedUsbIcon: ImageVector? = null

@JvmField
var cachedIconOne: ImageVector? = null

@JvmField
var cachedIconTwo: ImageVector? = null

// XORs every byte the cursor can reach with the key, cycling through the key.
fun BufferSource.xorBuffer(data: ByteArray) {
    // An empty key makes the modulo below throw ArithmeticException as soon as any segment holds a
    // byte.
    val length = data.size
    var index = 0
    var position: Long
    do {
        val bytes = segmentBytes
        var start = this.start
        val end = this.end
        if (bytes != null) {
            while (start < end) {
                // The key index carries across segments, so the key keeps cycling over the whole
                // byte range instead of restarting per segment. With a 3-byte key and a 4-byte
                // first segment, the bytes use key indices 0, 1, 2, 0, and the next segment starts
                // at index 1.
                val keyIndex = index % length
                bytes[start] = (bytes[start].toInt() xor data[keyIndex].toInt()).toByte()
                start++
                index = keyIndex + 1
            }
        }
        val currentOffset = offset
        val source = buffer!!
        // When the cursor offset already equals the buffer size there is no further segment, so
        // the end is reported through ErrorHelpers.fail and the loop stops.
        if (currentOffset == source.size) {
            ErrorHelpers.fail("no more bytes")
            return
        }
        position = offset
    } while (seek(if (position == -1L) 0L else position + (this.end - this.start)) != -1)
}

/**
 * Chooses the parser by the format's ordinal. Ordinal 6 yields the parsed keyPath and ordinal 4
 * yields the parsed name. A failed parse, a blank value or any other format gives null.
 */
fun ClientConfig.extractDisplayName(): String? = when (ConfigFormats.formatOf(this).ordinal) {
    6 -> {
        val keyPattern = ParsedKeyConfig.pattern
        KeyConfigParser.parse(configText)?.keyPath?.takeIf { !StringUtils.isBlank(it) }
    }
    4 -> {
        PassConfigParser.parse(configText)?.name?.takeIf { !StringUtils.isBlank(it) }
    }
    else -> null
}

/**
 * Lets other work on the same dispatcher run before the caller continues. It checks cancellation
 * first, then re-dispatches the caller's continuation through dispatchYield.
 */
suspend fun yieldCoroutine(): Unit = suspendCoroutineUninterceptedOrReturn { cont ->
    val context = cont.context
    StateHelpers.ensureActive(context)
    // When the intercepted continuation is not a DispatchedTaskContinuation, the call returns Unit
    // at once without suspending.
    val state = cont.intercepted() as? DispatchedTaskContinuation
        ?: return@suspendCoroutineUninterceptedOrReturn Unit
    val dispatcher = state.dispatcher
    // If the dispatcher needs a dispatch, the original context is used. Otherwise a YieldMarker is
    // added to the context before dispatchYield, so the dispatcher can tell this yield apart from
    // a plain dispatch.
    if (DispatchChecks.isDispatchNeeded(dispatcher, context)) {
        // The resume value and mode are stored on the continuation before it is handed to the
        // dispatcher, because it runs from those fields when dispatched.
        state.pendingState = Unit
        state.resumeMode = 1
        dispatcher.dispatchYield(context, state)
    } else {
        val yieldContext = context + YieldMarker(YieldMarker.KEY)
        state.pendingState = Unit
        state.resumeMode = 1
        dispatcher.dispatchYield(yieldContext, state)
    }
    // Signals that the coroutine has suspended. Resumption happens only when the dispatcher runs
    // the queued continuation.
    COROUTINE_SUSPENDED
}

/**
 * Draws the decoration around a text field. It derives an input phase from focus and text
 * emptiness and drives one transition on that phase. From that transition it animates label
 * progress, placeholder alpha, affix alpha and label colors. Each optional slot is wrapped in a
 * block that carries its state-dependent color, and all blocks are then handed to either the
 * filled or the outlined layout, depending on type.
 */
fun MaterialSearchField(
    type: TextFieldType,
    visualText: CharSequence,
    innerTextField: ContentLambda,
    labelPosition: ArrowRight,
    label: LabelLambda?,
    placeholder: ContentLambda?,
    leadingIcon: ContentLambda?,
    trailingIcon: ContentLambda?,
    supportingText: ContentLambda?,
    singleLine: Boolean,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionFlow,
    contentPadding: PaddingSpec,
    colors: TextFieldColors,
    container: ContentLambda,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    val impl = composer as AppComposer
    impl.startRestartGroup(546805032)
    // Each parameter owns a group of bits in changed or changed1. When the caller leaves a
    // parameter's bits at zero, the composer is asked and the bits become the changed value or the
    // unchanged value. For type these are 4 and 2, and for visualText they are 32 and 16.
    var dirty = if ((changed and 6) == 0) (if (impl.changed(type.ordinal)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(visualText)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(innerTextField)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(labelPosition)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(label)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changedInstance(placeholder)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changedInstance(leadingIcon)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.changedInstance(trailingIcon)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (impl.changedInstance(null)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (impl.changedInstance(null)) 536870912 else 268435456)
    }
    // The second word covers the remaining parameters. Its first test is written inverted, but it
    // still yields 4 for a changed supportingText and 2 otherwise.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!impl.changedInstance(supportingText)) 2 else 4) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (impl.changed(singleLine)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (impl.changed(enabled)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (impl.changed(isError)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(interactionSource)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(contentPadding)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(colors)) 1048576 else 524288)
    }
    val dirty2 = if ((changed1 and 0xc00000) == 0) dirty1 or (if (impl.changedInstance(container)) 8388608 else 4194304) else dirty1
    // shouldRun gets the low bit of dirty and whether any checked slot in either word differs from
    // its unchanged value. When it declines, skipToGroupEnd keeps the output from the previous
    // composition.
    if (impl.shouldRun(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty2 and 0x492493) != 4793490)) {
        // Focus is collected from interactionSource. Its dirty bits are shifted into the slot
        // position that collectIsFocused expects.
        val focused = StateHelpers.collectIsFocused(interactionSource, impl, (dirty2 shr 12) and 0xe).value as Boolean

        val unfocusedNotEmpty = InputPhase.UnfocusedNotEmpty
        val unfocusedEmpty = InputPhase.UnfocusedEmpty
        val focusedState = InputPhase.Focused

        // Focus takes priority over text. An unfocused field with text "abc" is UnfocusedNotEmpty,
        // and an unfocused empty field is UnfocusedEmpty.
        val state = if (focused) focusedState else if (visualText.length == 0) unfocusedEmpty else unfocusedNotEmpty

        // Color priority is disabled, then error, then focused, then unfocused. The placeholder,
        // icon and supporting-text colors below follow the same order.
        val labelColor = if (!enabled) {
            colors.disabledLabelColor
        } else if (isError) {
            colors.errorLabelColor
        } else if (focused) {
            colors.focusedLabelColor
        } else {
            colors.unfocusedLabelColor
        }

        val typeScale = impl.consume(TypeScales.local) as TypeScale
        val largeStyle = typeScale.largeStyle
        val smallStyle = typeScale.smallStyle
        val largeStyleColor = largeStyle.color()
        val unspecified = ColorValues.UNSPECIFIED
        // The label takes the label color when exactly one of the two styles leaves its color unspecified.
        val overrideStyleColor = ColorEquality.same(largeStyleColor, unspecified) && !ColorEquality.same(smallStyle.color(), unspecified) ||
            !ColorEquality.same(largeStyle.color(), unspecified) && ColorEquality.same(smallStyle.color(), unspecified)
        var smallColor = smallStyle.color()
        // The label color replaces a style color only when the override flag holds and that style
        // color equals 16L.
        if (overrideStyleColor && smallColor == 16L) {
            smallColor = labelColor
        }
        var largeColor = largeStyle.color()
        if (overrideStyleColor && largeColor == 16L) {
            largeColor = labelColor
        }
        val hasLabel = label != null

        // A single transition keyed on the input phase feeds every animation below. Each animation
        // reads its start value from currentState and its end value from the target holder.
        val shapeTransition = TransitionHelpers.updateTransition(state, "TextFieldInputState", impl, 48, 0)
        val targetHolder = shapeTransition.targetStateHolder
        val spatialSpec = SharedHelpers.specFor(SpringSpecs.FastSpatial, impl)
        val floatConverter = ScreenHelpers.floatConverter

        val currentPhase = shapeTransition.currentState() as InputPhase
        impl.startReplaceGroup(-1436405362)
        // Label progress is 1 at ordinals 0 and 2. At ordinal 1 it is 0 when a label exists and 1
        // without one, so the same mapping gives both the start and the end value.
        val labelInitial = when (currentPhase.ordinal) {
            0 -> 1.0f
            1 -> if (hasLabel) 0.0f else 1.0f
            2 -> 1.0f
            else -> Unreachable.noBranch()
        }
        impl.endGroup(false)
        val targetPhase = targetHolder.value as InputPhase
        impl.startReplaceGroup(-1436405362)
        val labelTarget = when (targetPhase.ordinal) {
            0 -> 1.0f
            1 -> if (hasLabel) 0.0f else 1.0f
            2 -> 1.0f
            else -> Unreachable.noBranch()
        }
        impl.endGroup(false)
        shapeTransition.segment()
        impl.startReplaceGroup(-709912974)
        impl.endGroup(false)
        val labelProgress = TransitionHelpers.createTransitionAnimation(shapeTransition, labelInitial, labelTarget, spatialSpec, floatConverter, impl, 196608)

        val effects = SpringSpecs.FastEffects
        val effectSpec = SharedHelpers.specFor(effects, impl)
        val slowEffectSpec = SharedHelpers.specFor(SpringSpecs.SlowEffects, impl)

        val placeholderPhase = shapeTransition.currentState() as InputPhase
        impl.startReplaceGroup(-1093194547)
        // Placeholder alpha is 1 at ordinal 0 and 0 at ordinal 2. At ordinal 1 it is 1 only when
        // there is no label.
        val placeholderInitial = when (placeholderPhase.ordinal) {
            0 -> 1.0f
            1 -> if (!hasLabel) 1.0f else 0.0f
            2 -> 0.0f
            else -> Unreachable.noBranch()
        }
        impl.endGroup(false)
        val placeholderTargetPhase = targetHolder.value as InputPhase
        impl.startReplaceGroup(-1093194547)
        val placeholderTarget = when (placeholderTargetPhase.ordinal) {
            0 -> 1.0f
            1 -> if (!hasLabel) 1.0f else 0.0f
            2 -> 0.0f
            else -> Unreachable.noBranch()
        }
        impl.endGroup(false)
        val segment = shapeTransition.segment()
        impl.startReplaceGroup(-984009111)
        // The transitions UnfocusedEmpty to Focused and UnfocusedNotEmpty to UnfocusedEmpty use
        // the slow effects spec, unless the segment also matches Focused to UnfocusedEmpty. Every
        // other transition uses the fast effects spec.
        val placeholderSpec = if (segment.transitions(focusedState, unfocusedEmpty) ||
            !segment.transitions(unfocusedEmpty, focusedState) && !segment.transitions(unfocusedNotEmpty, unfocusedEmpty)
        ) {
            effectSpec
        } else {
            slowEffectSpec
        }
        impl.endGroup(false)
        val placeholderAlpha = TransitionHelpers.createTransitionAnimation(shapeTransition, placeholderInitial, placeholderTarget, placeholderSpec, floatConverter, impl, 196608)

        val affixPhase = shapeTransition.currentState() as InputPhase
        impl.startReplaceGroup(-1258455321)
        // Affix alpha uses the same phase mapping as label progress but animates with the fast
        // effects spec.
        val affixInitial = when (affixPhase.ordinal) {
            0 -> 1.0f
            1 -> if (hasLabel) 0.0f else 1.0f
            2 -> 1.0f
            else -> Unreachable.noBranch()
        }
        impl.endGroup(false)
        val affixTargetPhase = targetHolder.value as InputPhase
        impl.startReplaceGroup(-1258455321)
        val affixTarget = when (affixTargetPhase.ordinal) {
            0 -> 1.0f
            1 -> if (hasLabel) 0.0f else 1.0f
            2 -> 1.0f
            else -> Unreachable.noBranch()
        }
        impl.endGroup(false)
        shapeTransition.segment()
        impl.startReplaceGroup(2126293195)
        impl.endGroup(false)
        val affixAlpha = TransitionHelpers.createTransitionAnimation(shapeTransition, affixInitial, affixTarget, effectSpec, floatConverter, impl, 196608)

        val colorSpec = SharedHelpers.specFor(effects, impl)
        val textTargetPhase = targetHolder.value as InputPhase
        impl.startReplaceGroup(-12973394)
        val phaseOrdinals = PhaseSwitchMap.ordinals
        // PhaseSwitchMap turns the phase ordinal into a case. Case 1 takes the small-style color
        // and every other case takes the large-style color.
        val textTargetColor = when (phaseOrdinals[textTargetPhase.ordinal]) {
            1 -> smallColor
            else -> largeColor
        }
        impl.endGroup(false)
        val textColorSpace = ColorValues.colorSpaceOf(textTargetColor)
        val textSpaceChanged = impl.changed(textColorSpace)
        var textConverter = impl.rememberedValue()
        val emptyMarker = ComposerSentinels.EMPTY
        // The color converter is built on first composition, when the slot holds the EMPTY
        // sentinel, and rebuilt only when the target color's color space changes. Otherwise the
        // remembered one is reused.
        if (textSpaceChanged || textConverter === emptyMarker) {
            val toVector = ColorToVector.INSTANCE
            val fromVector = ColorSpaceLambda(textColorSpace, 2.toByte())
            val converter = ValueConverter(toVector, fromVector)
            impl.updateRememberedValue(converter)
            textConverter = converter
        }
        val textColorConverter = textConverter as ValueConverter
        val textCurrentPhase = shapeTransition.currentState() as InputPhase
        impl.startReplaceGroup(-12973394)
        val textInitialColor = when (phaseOrdinals[textCurrentPhase.ordinal]) {
            1 -> smallColor
            else -> largeColor
        }
        impl.endGroup(false)
        val textInitial = ColorValues(textInitialColor)
        val textTargetPhase2 = targetHolder.value as InputPhase
        impl.startReplaceGroup(-12973394)
        val textTargetColor2 = when (phaseOrdinals[textTargetPhase2.ordinal]) {
            1 -> smallColor
            else -> largeColor
        }
        impl.endGroup(false)
        val textTarget = ColorValues(textTargetColor2)
        shapeTransition.segment()
        impl.startReplaceGroup(1954111929)
        impl.endGroup(false)
        val labelTextColor = TransitionHelpers.createTransitionAnimation(shapeTransition, textInitial, textTarget, colorSpec, textColorConverter, impl, 196608)

        targetHolder.value
        impl.startReplaceGroup(-464752477)
        impl.endGroup(false)
        val labelColorSpace = ColorValues.colorSpaceOf(labelColor)
        val labelSpaceChanged = impl.changed(labelColorSpace)
        var labelConverter = impl.rememberedValue()
        if (labelSpaceChanged || labelConverter === emptyMarker) {
            val toVector = ColorToVector.INSTANCE
            val fromVector = ColorSpaceLambda(labelColorSpace, 2.toByte())
            val converter = ValueConverter(toVector, fromVector)
            impl.updateRememberedValue(converter)
            labelConverter = converter
        }
        val labelColorConverter = labelConverter as ValueConverter
        shapeTransition.currentState()
        impl.startReplaceGroup(-464752477)
        impl.endGroup(false)
        val labelInitialColor = ColorValues(labelColor)
        targetHolder.value
        impl.startReplaceGroup(-464752477)
        impl.endGroup(false)
        // Both ends of this animation are the current labelColor. The transition animates from its
        // previous value when the label color changes between compositions.
        val labelTargetColor = ColorValues(labelColor)
        shapeTransition.segment()
        impl.startReplaceGroup(1190923886)
        impl.endGroup(false)
        val labelContentColor = TransitionHelpers.createTransitionAnimation(shapeTransition, labelInitialColor, labelTargetColor, colorSpec, labelColorConverter, impl, 196608)

        var layoutState = impl.rememberedValue()
        // The label layout state is created once and kept across recompositions. It is shared with
        // the label block built below.
        if (layoutState === emptyMarker) {
            layoutState = LabelLayoutState()
            impl.updateRememberedValue(layoutState)
        }
        val labelLayout = layoutState as LabelLayoutState
        val decoratedLabel: ComposableBlock?
        if (label == null) {
            impl.startReplaceGroup(-1891724857)
            impl.endGroup(false)
            decoratedLabel = null
        } else {
            impl.startReplaceGroup(-1891724856)
            val block = LabelBlock(largeStyle, smallStyle, labelProgress, labelContentColor, overrideStyleColor, labelTextColor, label, labelLayout)
            decoratedLabel = ComposableLambdas.rememberBlock(-1076580032, block, impl)
            impl.endGroup(false)
        }

        val placeholderColor = if (!enabled) {
            colors.disabledPlaceholderColor
        } else if (isError) {
            colors.errorPlaceholderColor
        } else if (focused) {
            colors.focusedPlaceholderColor
        } else {
            colors.unfocusedPlaceholderColor
        }
        var showPlaceholderState = impl.rememberedValue()
        // The derived flag is created once from placeholderAlpha through AnimationLambda and
        // remembered, so it is evaluated lazily and not rebuilt on recomposition.
        if (showPlaceholderState === emptyMarker) {
            val policy = EqualityPolicies.DEFAULT
            val calculation = AnimationLambda(placeholderAlpha, 10.toByte())
            val snapshotRoot = SnapshotGlobals.root
            val derived = DerivedValue(calculation, policy)
            impl.updateRememberedValue(derived)
            showPlaceholderState = derived
        }
        val showPlaceholder = showPlaceholderState as ValueState
        val decoratedPlaceholder: ComposableBlock?
        if (placeholder != null && visualText.length == 0 && showPlaceholder.value as Boolean) {
            impl.startReplaceGroup(-1890614312)
            decoratedPlaceholder = ComposableLambdas.rememberBlock(1405547205, PlaceholderBlock(placeholderAlpha, placeholderColor, largeStyle, placeholder), impl)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(-1890217110)
            impl.endGroup(false)
            decoratedPlaceholder = null
        }

        var showAffixState = impl.rememberedValue()
        if (showAffixState === emptyMarker) {
            val policy = EqualityPolicies.DEFAULT
            val calculation = AnimationLambda(affixAlpha, 11.toByte())
            val snapshotRoot = SnapshotGlobals.root
            val derived = DerivedValue(calculation, policy)
            impl.updateRememberedValue(derived)
            showAffixState = derived
        }
        val showAffix = showAffixState as ValueState
        impl.startReplaceGroup(-1889500886)
        impl.endGroup(false)
        impl.startReplaceGroup(-1888924534)
        impl.endGroup(false)

        val leadingColor = if (!enabled) {
            colors.disabledLeadingIconColor
        } else if (isError) {
            colors.errorLeadingIconColor
        } else if (focused) {
            colors.focusedLeadingIconColor
        } else {
            colors.unfocusedLeadingIconColor
        }
        val leadingBlock: ComposableBlock?
        if (leadingIcon == null) {
            impl.startReplaceGroup(-1888749663)
            impl.endGroup(false)
            leadingBlock = null
        } else {
            impl.startReplaceGroup(-1888749662)
            leadingBlock = ComposableLambdas.rememberBlock(-1736293487, IconBlock(leadingColor, leadingIcon, 2.toByte()), impl)
            impl.endGroup(false)
        }

        val trailingColor = if (!enabled) {
            colors.disabledTrailingIconColor
        } else if (isError) {
            colors.errorTrailingIconColor
        } else if (focused) {
            colors.focusedTrailingIconColor
        } else {
            colors.unfocusedTrailingIconColor
        }
        val trailingBlock: ComposableBlock?
        if (trailingIcon == null) {
            impl.startReplaceGroup(-1888469888)
            impl.endGroup(false)
            trailingBlock = null
        } else {
            impl.startReplaceGroup(-1888469887)
            trailingBlock = ComposableLambdas.rememberBlock(1334518521, IconBlock(trailingColor, trailingIcon, 3.toByte()), impl)
            impl.endGroup(false)
        }

        val supportingColor = if (!enabled) {
            colors.disabledSupportingTextColor
        } else if (isError) {
            colors.errorSupportingTextColor
        } else if (focused) {
            colors.focusedSupportingTextColor
        } else {
            colors.unfocusedSupportingTextColor
        }
        val supportingBlock: ComposableBlock?
        if (supportingText == null) {
            impl.startReplaceGroup(-1888176380)
            impl.endGroup(false)
            supportingBlock = null
        } else {
            impl.startReplaceGroup(-1888176379)
            supportingBlock = ComposableLambdas.rememberBlock(837168720, SupportingBlock(2.toByte(), supportingColor, smallStyle, supportingText), impl)
            impl.endGroup(false)
        }

        // Type ordinal 0 selects the filled layout and ordinal 1 selects the outlined layout. Any
        // other ordinal throws through unexpectedBranch.
        val typeOrdinal = type.ordinal
        if (typeOrdinal != 0) {
            if (typeOrdinal != 1) {
                throw MiscHelpers.unexpectedBranch(impl, 493292232, false)
            }
            impl.startReplaceGroup(-1886778186)
            var sizeState = impl.rememberedValue()
            if (sizeState === emptyMarker) {
                // The label size starts at SizeValue(0L). The outlined container and the cutout
                // lambda share this one state.
                sizeState = StateFactory.mutableOf(SizeValue(0L))
                impl.updateRememberedValue(sizeState)
            }
            val labelSize = sizeState as MutableState
            val outlinedContainer = ComposableLambdas.rememberBlock(528115858, OutlinedContainerBlock(labelSize, labelPosition, contentPadding, container), impl)
            val progressRef = BoundPropertyRef(labelProgress, ValueState::class.java, "value", "getValue()Ljava/lang/Object;", 0, 6.toByte())
            val progressProvider = LabelProgressProvider(progressRef)
            // The cutout lambda is rebuilt when the labelPosition slot holds its changed value
            // (2048 within mask 0x1c00) or when the labelProgress instance changed.
            val cutoutChanged = ((dirty and 0x1c00) == 2048) or impl.changed(labelProgress)
            var cutout = impl.rememberedValue()
            if (cutoutChanged || cutout === emptyMarker) {
                cutout = OutlineCutoutLambda(labelPosition, labelProgress, labelSize, 26.toByte())
                impl.updateRememberedValue(cutout)
            }
            // The last two arguments repack this call's dirty bits into the layout's own slot
            // layout. For example, (dirty shr 3) and 0x70 moves the innerTextField bits from 0x380
            // down to 0x70.
            FieldLayouts.outlinedLayout(
                innerTextField, decoratedPlaceholder, decoratedLabel, leadingBlock, trailingBlock, null, null,
                singleLine, labelPosition, progressProvider, cutout as AlignmentLambda, outlinedContainer, supportingBlock,
                contentPadding, impl,
                ((dirty shr 3) and 0x70) or 6 or ((dirty2 shl 21) and 0xe000000) or ((dirty shl 18) and 0x70000000),
                (0xe000 and (dirty2 shr 3)) or 0x180,
            )
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(-1887830698)
            val filledContainer = ComposableLambdas.rememberBlock(-1729858187, ContainerBlock(container, 9.toByte()), impl)
            val progressRef = BoundPropertyRef(labelProgress, ValueState::class.java, "value", "getValue()Ljava/lang/Object;", 0, 5.toByte())
            TransitionHelpers.filledLayout(
                innerTextField, decoratedLabel, decoratedPlaceholder, leadingBlock, trailingBlock, null, null,
                singleLine, labelPosition, LabelProgressProvider(progressRef), filledContainer, supportingBlock,
                contentPadding, impl,
                ((dirty shr 3) and 0x70) or 6 or ((dirty2 shl 21) and 0xe000000) or ((dirty shl 18) and 0x70000000),
                ((dirty2 shr 6) and 0x1c00) or 0x30,
            )
            impl.endGroup(false)
        }
    } else {
        impl.skipToGroupEnd()
    }
    // A non-null scope means this call can be restarted. The stored block re-invokes it with the
    // same arguments and the original changed words.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DecorationBoxRestart(
            type, visualText, innerTextField, labelPosition, label, placeholder, leadingIcon, trailingIcon,
            supportingText, singleLine, enabled, isError, interactionSource, contentPadding, colors, container,
            changed, changed1,
        )
    }
}

/**
 * Provides a content color and text style to content through provideColorAndStyle, and skips the
 * work when nothing it depends on changed.
 */
fun ProvideContentStyle(color: Long, style: TextStyleSpec, content: ContentLambda, composer: Composer, changed: Int) {
    val impl = composer as AppComposer
    impl.startRestartGroup(396611577)
    // Color and style are always compared against the composer, whatever the caller's bits say.
    // Only content honors the caller's bits.
    var dirty = (if (impl.changed(color)) 4 else 2) or changed or (if (impl.changed(style)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(content)) 256 else 128)
    }
    // The mask 0x93 covers the low bit and all three slots. 146 is 2 + 16 + 128, the unchanged
    // value of each slot, so the body runs unless every slot is unchanged and the low bit is
    // clear.
    if (impl.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
        FieldLayouts.provideColorAndStyle(color, style, content, impl, dirty and 0x3fe)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = StyledContentRestart(color, style, content, changed)
    }
}

/**
 * Provides a content color to content through ContentColors.local and skips recomposition when
 * both the color and the content instance are unchanged.
 */
fun ProvideContentColor(color: Long, content: ContentLambda, composer: Composer, changed: Int) {
    val impl = composer as AppComposer
    impl.startRestartGroup(590397809)
    val dirty = (if (impl.changed(color)) 4 else 2) or changed or (if (impl.changedInstance(content)) 32 else 16)
    // 18 is 2 + 16, the unchanged values for color and content under mask 0x13, which also
    // includes the low bit.
    if (impl.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
        LocalProviders.provide(ProvidedValues.of(color, ContentColors.local), content, impl, (dirty and 0x70) or 8)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ContentColorRestart(color, content, changed)
    }
}

/**
 * Puts the first float's raw bits in the high 32 bits and the second's in the low 32. For example,
 * 1.0f and 2.0f give 0x3F80000040000000. Raw bits keep NaN payloads intact.
 */
fun packFloatPair(float: Float, float2: Float): Long {
    val bits1 = java.lang.Float.floatToRawIntBits(float).toLong()
    val bits2 = java.lang.Float.floatToRawIntBits(float2).toLong()
    // The mask is needed because toLong sign-extends. Without it, a negative second float such as
    // -1.0f (0xBF800000) would fill the high half with ones.
    return (bits1 shl 32) or (bits2 and 0xFFFFFFFFL)
}

/**
 * The receiver is a code point. Only the seven Unicode punctuation categories count, so symbols
 * such as '$' or '+' return false.
 */
fun Int.isPunctuation(): Boolean {
    val category = Character.getType(this)
    return category == Character.CONNECTOR_PUNCTUATION.toInt() ||
        category == Character.DASH_PUNCTUATION.toInt() ||
        category == Character.END_PUNCTUATION.toInt() ||
        category == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
        category == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
        category == Character.OTHER_PUNCTUATION.toInt() ||
        category == Character.START_PUNCTUATION.toInt()
}

// Moves each channel 35% of the way towards white.
fun Long.toContrastColor(): Int {
    val red = ColorValues.red(this)
    // Each channel becomes channel + (1 − channel) × 0.35. For example, 0.0 becomes 0.35, 0.5
    // becomes 0.675 and 1.0 stays 1.0.
    val contrastRed = (1.0f - ColorValues.red(this)) * 0.35f + red
    val green = ColorValues.green(this)
    val contrastGreen = (1.0f - ColorValues.green(this)) * 0.35f + green
    val blue = ColorValues.blue(this)
    // Alpha is forced to 1, and the color is built in the default color space before conversion to
    // an ARGB int.
    return ColorFactory.toArgb(ColorFactory.create(contrastRed, contrastGreen, (1.0f - ColorValues.blue(this)) * 0.35f + blue, 1.0f, ColorSpaceDefaults.defaultSpace))
}

/**
 * Returns half the small style's font size in pixels, using the density from the composition.
 */
fun Composer.halfFontSize(): Float {
    val typographyLocal = TypeScales.local
    val impl = this as AppComposer
    val fontSize = (impl.consume(typographyLocal) as TypeScale).smallStyle.spanStyle.fontSize
    val fallbackSize = FontScale.defaultSize
    // Falls back to the default size unless the font size is given in sp.
    val clampedFontSize = if ((0xff00000000L and fontSize) != 4294967296L) fallbackSize else fontSize
    return (impl.consume(DensityConverter2.local) as DensityValue).toPx(clampedFontSize) / 2.0f
}

/**
 * Returns half of the minimum field height left over after the field padding, never negative. For
 * example, a minimum height 40 above fieldPadding gives 20.
 */
fun Composer.verticalCenterInset(): Float {
    val heightLocal = FieldLocals.minimumHeight
    val minHeight = ((this as AppComposer).consume(heightLocal) as DimensionValue).value
    // An unspecified height (NaN) counts as 0, which makes the result negative and therefore
    // clamped to 0 below.
    val inset = ((if (minHeight.isNaN()) 0.0f else minHeight) - ScreenHelpers.fieldPadding) / 2.0f
    if (inset < 0.0f) {
        return 0.0f
    }
    return inset
}

fun BufferedReader.lineSequence(): Sequence2 {
    val source = ReaderLineSource(this, 2.toByte())
    return ObjectCollection(source)
}

/**
 * Maps integer blend codes to Android PorterDuff modes. Code 5 and every unmapped code, negatives
 * included, give SRC_IN.
 */
fun Int.toPorterDuffMode(): PorterDuff.Mode {
    return when (this) {
        5 -> PorterDuff.Mode.SRC_IN
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        9 -> PorterDuff.Mode.SRC_ATOP
        3 -> PorterDuff.Mode.SRC_OVER
        else -> PorterDuff.Mode.SRC_IN
    }
}

@Throws(IOException::class)
fun appendFormatted(
    builder: StringBuilder,
    element: Any?,
    cause: AlignmentLambda?,
) {
    // When a transform is given, its result is appended and must be a CharSequence, or the cast
    // throws ClassCastException.
    if (cause != null) {
        builder.append(cause.invoke(element) as CharSequence)
    } else {
        when (element) {
            // A null element appends the text "null", per StringBuilder.append. A Char is appended
            // as one character, and other values are appended through toString.
            null, is CharSequence -> builder.append(element as CharSequence?)
            is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
}

@Throws(IOException::class)
fun Reader.readAllText(): String {
    val sink = java.io.StringWriter()
    val buffer = CharArray(8192)
    var bytesRead: Int
    while (read(buffer).also { bytesRead = it } >= 0) {
        sink.write(buffer, 0, bytesRead)
    }
    return sink.toString()
}

/**
 * Collects the nodes reached by descending into AppRow groups. A NavigationSuiteDragTarget is its
 * own single leaf, and a row with no members gives an empty list. Any other node type fails the
 * AppRow cast.
 */
fun MachineNode.collectLeafStates(): List<MachineNode> {
    if (this is NavigationSuiteDragTarget) return listOf(this)
    val empty = (this as AppRow).group.members.isEmpty()
    val none = emptyList<MachineNode>()
    if (!empty) {
        val row = this as AppRow
        // Ordinal 0 follows only the initial child. If that child is a LazyListEntry, the match
        // falls through to the empty result.
        when (row.focusHeader.ordinal) {
            0 -> {
                val initial = CloseUtils.requireInitial(this)
                if (initial !is LazyListEntry) return initial.collectLeafStates()
            }
            // Ordinal 1 gathers leaves from every member in order. LazyListEntry members
            // contribute nothing.
            1 -> {
                val leaves = ArrayList<MachineNode>()
                for (handle in row.group.members) {
                    leaves.addAll(if (handle !is LazyListEntry) handle.collectLeafStates() else none)
                }
                return leaves
            }
            else -> Unreachable.noBranch()
        }
    }
    return none
}

@Throws(IOException::class)
fun BufferedReader.forEachLine(action: AlignmentLambda) {
    // use closes the reader after the last line, and also when action throws. Lines reach action
    // one at a time in file order.
    use { reader ->
        val lines = (reader.lineSequence() as ObjectCollection).iterator()
        while (lines.hasNext()) {
            action.invoke(lines.next())
        }
    }
}

fun labelAlignment(position: ArrowRight?): LabelAlignment? {
    // Every non-null position maps to the start alignment. Only null reaches the error report,
    // after which null is returned.
    if (position is ArrowRight) return AlignmentPresets.start
    ErrorMessages.unknownValue(position, "Unknown position: ")
    return null
}

/**
 * Builds the 24×24 filled USB icon as one black path on the first call and stores it in
 * cachedUsbIcon. Later calls return that same instance without rebuilding.
 */
fun usbIcon(): ImageVector {
    val cached = cachedUsbIcon
    if (cached != null) {
        return cached
    }
    val builder = ImageVectorBuilder("Filled.Usb", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fillType = VectorDefaults.fillType
    val fill = SolidColorBrush(ColorValues.BLACK)
    val path = PathCommands(3.toByte())
    path.moveTo(15.0f, 7.0f)
    path.verticalLineToRelative(4.0f)
    path.horizontalLineToRelative(1.0f)
    path.verticalLineToRelative(2.0f)
    path.horizontalLineToRelative(-3.0f)
    path.verticalLineTo(5.0f)
    path.horizontalLineToRelative(2.0f)
    path.lineToRelative(-3.0f, -4.0f)
    path.lineToRelative(-3.0f, 4.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(8.0f)
    path.horizontalLineTo(8.0f)
    path.verticalLineToRelative(-2.07f)
    path.curveToRelative(0.7f, -0.37f, 1.2f, -1.08f, 1.2f, -1.93f)
    path.curveToRelative(0.0f, -1.21f, -0.99f, -2.2f, -2.2f, -2.2f)
    path.curveToRelative(-1.21f, 0.0f, -2.2f, 0.99f, -2.2f, 2.2f)
    path.curveToRelative(0.0f, 0.85f, 0.5f, 1.56f, 1.2f, 1.93f)
    path.verticalLineTo(13.0f)
    path.curveToRelative(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
    path.horizontalLineToRelative(3.0f)
    path.verticalLineToRelative(3.05f)
    path.curveToRelative(-0.71f, 0.37f, -1.2f, 1.1f, -1.2f, 1.95f)
    path.curveToRelative(0.0f, 1.22f, 0.99f, 2.2f, 2.2f, 2.2f)
    path.curveToRelative(1.21f, 0.0f, 2.2f, -0.98f, 2.2f, -2.2f)
    path.curveToRelative(0.0f, -0.85f, -0.49f, -1.58f, -1.2f, -1.95f)
    path.verticalLineTo(15.0f)
    path.horizontalLineToRelative(3.0f)
    path.curveToRelative(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
    path.verticalLineToRelative(-2.0f)
    path.horizontalLineToRelative(1.0f)
    path.verticalLineTo(7.0f)
    path.horizontalLineToRelative(-4.0f)
    path.close()
    ImageVectorBuilder.addPath(builder, path.nodes, fill)
    val icon = builder.build()
    cachedUsbIcon = icon
    return icon
}

/**
 * Returns the nearest row whose child mode is PARALLEL, starting with the receiver itself, by
 * walking group.parent links. It returns null once the root is passed without a match.
 */
fun AppRow.findParallelAncestor(): AppRow? {
    if (focusHeader == ConcurrencyMode.PARALLEL) return this
    val parent = group.parent
    if (parent != null) return parent.findParallelAncestor()
    return null
}

/**
 * Resolves two or more targets to a single union of states. Fewer than two is reported through
 * failArgument and gives null. Targets that resolve to null add nothing, and duplicates collapse
 * in the LinkedHashSet, which keeps first-seen order.
 */
suspend fun resolveTargetSetUnion(scope: TransitionScope, next: Set<*>): Any? {
    if (next.size < 2) {
        ErrorHelpers.failArgument(
            MiscHelpers.joinWithInt(
                "There should be at least two targetStates, current amount ",
                next.size,
                ", check that you are not using the same state multiple times",
            ),
        )
        return null
    }
    val resolved = LinkedHashSet<Any?>()
    for (target in next) {
        val states = resolveTargetStates(scope, target as MachineNode) as Set<*>?
        if (states != null) {
            resolved.addAll(states)
        }
    }
    // When no target yields a state, the result is NoTargets rather than an empty ResolvedTargets.
    if (resolved.isEmpty()) {
        return NoTargets.instance
    }
    // The union is accepted only if the common ancestor of its states has a PARALLEL ancestor,
    // because only states inside parallel regions can be active together. Otherwise check throws
    // IllegalStateException with this message.
    check(StateTrees.commonAncestor(resolved).findParallelAncestor() != null) {
        val mode = ConcurrencyMode.PARALLEL
        "Resolved states does not have common ancestor with " + mode +
            " child mode. Only children of a state with " + mode +
            " child mode might be used as effective (resolved) targets here."
    }
    return ResolvedTargets(resolved)
}

/**
 * Wraps a single resolution. A null result becomes NoTargets, and any set becomes ResolvedTargets.
 */
suspend fun resolveTargetStatesWrapped(scope: TransitionScope, next: MachineNode): Any {
    val states = resolveTargetStates(scope, next) as Set<*>?
    if (states != null) {
        return ResolvedTargets(states)
    }
    return NoTargets.instance
}

/**
 * Builds a shell script that sets HOME and silent audio drivers and then runs the package command.
 * The command is wrapped with the tag "uml-$port" when isWrappable accepts it.
 */
fun buildKioskScript(port: Int, pkg: String): String {
    var fixedPkg = pkg

    // Audio is disabled inside the kiosk, so pulse drivers are swapped for silent ones.
    fixedPkg = StringUtils2.replace(fixedPkg, "SDL_AUDIODRIVER=pulse", "SDL_AUDIODRIVER=dummy")
    fixedPkg = StringUtils2.replace(fixedPkg, "ALSOFT_DRIVERS=pulse", "ALSOFT_DRIVERS=null")

    return JsonBuilder.concat(
        port,
        "#!/bin/sh\nexport HOME=/root\nexport SDL_AUDIODRIVER=dummy\nexport ALSOFT_DRIVERS=null\n",
        if (UtilsKioskShell.isWrappable(fixedPkg)) UtilsKioskShell.wrapWithTag(fixedPkg, "uml-$port") else fixedPkg,
        "\nfor k in /tmp/wr-cage-",
        "/sway-ipc.*.sock; do\n    [ -S \"\$k\" ] && swaymsg -s \"\$k\" exit >/dev/null 2>&1\ndone\n",
    )
}

/**
 * Produces a sway config for the headless output. The mode line is built from output and width,
 * pkg sets the scale, borders and gaps are cleared, and every window is made floating when lux is
 * true or fullscreen otherwise. The config ends by executing the per-port kiosk run file from
 * /host.
 */
fun buildSwayConfig(port: Int, output: Int, width: Int, pkg: String, lux: Boolean, sz: List<String>): String {
    val dis = if (lux) {
        "for_window [app_id=\".*\"] floating enable\n" +
            "for_window [class=\".*\"] floating enable"
    } else {
        "for_window [app_id=\".*\"] fullscreen enable\n" +
            "for_window [class=\".*\"] fullscreen enable"
    }

    // Extra lines from sz are joined with newlines after mapping through LineMapper. An empty list
    // joins to a blank string, and the check below then leaves it out.
    val ss = CollectionUtils.joinToStringDefault(sz, "\n", null, null, LineMapper(22.toByte()), 30)

    val builder = StringBuilder(Concat.concatTwoInts("output HEADLESS-1 mode ", output, "x", "@60Hz", width))
    builder.append('\n')
    builder.append("output HEADLESS-1 scale " + pkg)
    builder.append(
        "\noutput HEADLESS-1 enable\n" +
            "default_border none\n" +
            "default_floating_border none\n" +
            "hide_edge_borders both\n" +
            "gaps inner 0\n" +
            "gaps outer 0\n",
    )
    builder.append(dis)
    builder.append('\n')
    if (!StringUtils.isBlank(ss)) {
        builder.append(ss)
        builder.append('\n')
    }
    return builder.append("exec sh /host/haven-kiosk-$port.run").append('\n').toString()
}

/**
 * Mounts the host share at /host and prints the HDESKTOP:fail marker when the desktop script is
 * missing. sh is still invoked afterwards, because the test only controls the echo. The arguments
 * are appended raw, and the command ends with a carriage return.
 */
fun buildDesktopLaunchCommand(arguments: String): String =
    Concat.concat3(
        "mount -t hostfs none /host 2>/dev/null; [ -f /host/haven-desktop.sh ] || echo 'HDESKTOP:fail /host share not mounted'; sh /host/haven-desktop.sh ",
        arguments,
        "\r",
    )

/**
 * Runs a MachineBuildTask in EXCLUSIVE mode through BlockingLauncher.run and returns its result
 * cast to LazyListEntry. The settings start the machine automatically, turn off undo and event
 * recording, and keep it from being destroyed automatically.
 */
fun openExclusiveSession(block: ContentLambda): LazyListEntry {
    val settings = MachineSettings()
    settings.autoStart = true
    settings.undoEnabled = false
    settings.skipMultipleMatchCheck = false
    settings.eventRecording = RecordingMode.DISABLED
    settings.autoDestroy = false
    val launcher = BlockingLauncher(27.toByte())
    return BlockingLauncher.run(MachineBuildTask(launcher, ConcurrencyMode.EXCLUSIVE, settings, block, null, 2.toByte())) as LazyListEntry
}

/**
 * Resolves a target node to the set of states it actually activates. A defaulting node is first
 * replaced by its selected state or its default, and a history node returns a recorded set. Any
 * other node descends through collectLeafStates: no leaves gives the node itself, one leaf
 * recurses, and several leaves are united and must share a PARALLEL ancestor.
 */
suspend fun resolveTargetStates(scope: TransitionScope, next: MachineNode): Any? {
    var node = next
    if (node is DefaultingState) {
        val selected = node.selectedState
        if (selected == null) {
            val fallback = node.defaultState
            if (fallback == null) {
                // A defaulting node with neither a selected nor a default state is reported as an
                // internal error and resolves to null.
                ErrorHelpers.fail("Internal error, default state is not set")
                return null
            }
            node = fallback
        } else {
            node = selected
        }
    } else if (node is HistoryState) {
        val history = node.history
        var states: Set<*> = emptySet<Any?>()
        // Each call consumes one history record. With records [r1, r2, r3], r3 is removed and r2's
        // states are returned. With fewer than two records, or an empty set, the result is null.
        if (history.size >= 2) {
            MutableLists.removeLastEntry(history)
            states = (CollectionUtils.last(history) as HistoryRecord).states
        }
        if (states.isEmpty()) {
            return null
        }
        return states
    }
    val leaves = node.collectLeafStates()
    val size = leaves.size
    if (size == 0) {
        return SetFactory.single(node)
    }
    if (size == 1) {
        return resolveTargetStates(scope, CollectionUtils.single(leaves) as MachineNode)
    }
    val resolved = LinkedHashSet<Any?>()
    for (leaf in leaves) {
        // Each leaf resolves recursively. Leaves that resolve to null add nothing to the union.
        val states = resolveTargetStates(scope, leaf as NavigationSuiteDragTarget) as Set<*>?
        resolved.addAll(states ?: emptySet<Any?>())
    }
    if (resolved.isNotEmpty()) {
        if (StateTrees.commonAncestor(resolved).findParallelAncestor() != null) {
            return resolved
        }
        val first = CollectionUtils.first(leaves)
        val ancestor = (first as AppRow).findParallelAncestor()
        // States that share no parallel region mean several initial pseudo-states compete. This is
        // reported against the first leaf's parallel ancestor, or against the node itself when
        // there is none.
        Failures.withSubject(ancestor ?: node, "multiple transitions match: multiple initial pseudo-states found in ")
    }
    return null
}

// Returns the first word that names the command, skipping env/exec/fakeroot-tcp wrappers and VAR=value assignments.
fun String.extractCommandName(): String? {
    val trimmed = StringUtils.trim(this).toString()
    // Blank input, and lines matching skipLine, yield null before any tokenizing.
    if (trimmed.length != 0 && !ShellPatterns.skipLine.matches(trimmed)) {
        val tokens = TextRegex("\\s+").split(0, trimmed).iterator()
        var token: String
        do {
            if (!tokens.hasNext()) return null
            token = tokens.next() as String
            val skipped = when (token) {
                "env",
                "exec",
                "fakeroot-tcp",
                -> true
                else -> false
            }
        } while (skipped || StringUtils.containsChar(token, '=') && !StringUtils.startsWithChar(token, '/'))
        // The first token that is not skipped is returned only if it contains a commandName match.
        // Otherwise the result is null and no later token is tried.
        if (ShellPatterns.commandName.containsMatch(token)) return token
    }
    return null
}

/**
 * Rewrites a connection failure into a message that says how far the connection got. The original
 * exception is attached as the cause of every new exception. When no rule applies, the receiver is
 * returned unchanged.
 */
fun JSchException.wrapConnectionException(host: String, displayHost: String, port: Int, timeoutMs: Int, remoteIdentification: String?, overProxy: Boolean): JSchException {
    val target = if (!StringUtils.isBlank(displayHost) && displayHost != host) {
        "$host [$displayHost]:$port"
    } else {
        "$host:$port"
    }
    // Whole seconds print without decimals: 5000 ms becomes "5s" and 2500 ms becomes "2.5s".
    val seconds = if (timeoutMs % 1000 == 0) "${timeoutMs / 1000}s" else "${timeoutMs / 1000.0}s"
    if ((message ?: "").contains("timeout: socket is not established")) {
        return JSchException("No TCP connection to $target after $seconds. The connection attempt got no reply, so the port is filtered, the packet was dropped, or nothing is at that address.", this)
    }
    val remote = remoteIdentification?.takeIf { !StringUtils.isBlank(it) }
    // The proxy case applies only when no identification string arrived, because a banner would
    // mean the target was reached.
    if (overProxy && remote == null) {
        val detail = message ?: ""
        if (detail.contains("connection is closed by foreign host")) {
            return JSchException("Proxy closed the connection to $target before an SSH banner arrived (connection is closed by foreign host). The proxy accepted the request and then closed the stream \u2014 either the target refused/dropped the proxy's outbound dial or the proxy's routing rules block this destination (for example, a private/LAN IP block rule).", this)
        }
    }
    // Walks the receiver and the causes produced by CauseStep. The first SocketTimeoutException
    // decides the message: with an identification string it is a stall during key exchange, and
    // without one it is a server that never spoke SSH.
    for (cause in Iterables.asIterable(Iterables.generate(this, CauseStep(8.toByte())))) {
        if (cause is SocketTimeoutException) {
            return if (remote != null) {
                JSchException("$target identified itself as \"$remote\" then stopped responding for $seconds during key exchange.", this)
            } else {
                JSchException("$target accepted the TCP connection then sent nothing for $seconds. The port is open and something answered, but it never sent an SSH identification string, so it is not an SSH server.", this)
            }
        }
    }
    return this
}
