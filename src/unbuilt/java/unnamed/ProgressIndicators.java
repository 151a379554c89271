/*
 * Canvas-drawn progress indicators driven by infinite transitions: an indeterminate circular
 * spinner, a determinate linear bar fed by a progress producer, and an indeterminate linear bar
 * built from four staggered keyframe tracks. Two helpers draw a circular arc and a horizontal
 * segment. Each composable opens a restart group, resolves defaults, builds its animations, and
 * remembers a draw lambda keyed on what that lambda captures. It then draws on a canvas and
 * registers a lambda that calls it again with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Easing;

public abstract class ProgressIndicators {
    /**
     * Both fields are Easing curves: trackColor eases each pulsing track, and indicatorColor eases
     * the spinner's sweep.
     */
    public static final Easing trackColor = ThemeColors.highlightColor;
    public static final Easing indicatorColor = ThemeColors.dangerColor;

    /**
     * i3 is the default mask, where 1 means modifier omitted, 2 colour and 4 stroke width; i2
     * carries the packed change bits, three per parameter after the force bit.
     */
    public static final void CircularProgress(Modifier modifier, long j, float f, long j2, int i, float f2, Composer composer, int i2, int i3) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(333154241);
        int i4 = i3 & 1;
        int i5;
        Modifier modifier2;
        // A defaulted modifier is marked static (6); otherwise it is compared unless the caller
        // already decided. For example, i2 of 0 with a changed modifier gives 4.
        if (i4 != 0) {
            i5 = i2 | 6;
            modifier2 = modifier;
        } else if ((i2 & 6) == 0) {
            modifier2 = modifier;
            i5 = (composerImpl.changed(modifier) ? 4 : 2) | i2;
        } else {
            modifier2 = modifier;
            i5 = i2;
        }
        // Colour is compared only when the caller passed one; a defaulted colour is recorded as
        // unchanged (16).
        int i6 = i5 | ((i3 & 2) == 0 && composerImpl.changed(j) ? 32 : 16);
        int i7 = i3 & 4;
        if (i7 != 0) {
            // A defaulted stroke width is marked static (384); otherwise it is compared when
            // undecided (256 changed, 128 same).
            i6 |= 384;
        } else if ((i2 & 384) == 0) {
            i6 |= composerImpl.changed(f) ? 256 : 128;
        }
        int i8 = i6 | 222208;
        if (composerImpl.shouldExecute((74899 & i8) != 74898, i8 & 1)) {
            composerImpl.startDefaults();
            int i9;
            // With bit 0 set and defaults still valid, the default block is skipped and the
            // earlier values stand. On both paths the colour slot (bits 4–6) is cleared when
            // colour was defaulted, and the track colour's slot (bits 10–12) is always cleared.
            if ((i2 & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                i9 = ((i3 & 2) != 0 ? i8 & -113 : i8) & -7169;
            } else {
                // Defaults: the modifier becomes ComposeUnits.DEFAULT, the colour becomes the
                // INDICATOR content colour, and the width becomes 4. This path also sets the track
                // colour, the gap and the cap.
                if (i4 != 0) {
                    modifier2 = ComposeUnits.DEFAULT;
                }
                if ((i3 & 2) != 0) {
                    j = LocalContentColor.colorFor(CharUtils.INDICATOR, composerImpl);
                    i8 &= -113;
                }
                if (i7 != 0) {
                    f = 4.0f;
                }
                j2 = ColorValues.defaultTrack;
                i9 = i8 & -7169;
                f2 = 4.0f;
                i = 1;
            }
            composerImpl.endDefaults();
            // f is a dp width that the current density turns into pixels; 4 at density 2.75 gives
            // 11.
            float strokeWidth = ((Density) composerImpl.consume(DensityLocals.localDensity)).toPx(f);
            StrokeStyle strokeStyle = new StrokeStyle(strokeWidth, 0.0f, i, 0, 26);
            InfiniteAnimation transition = TransitionHelpers.rememberInfiniteTransition(composerImpl, 1);
            // Three values share one infinite transition. The first runs from 0 to 1080 (three
            // times 360) on a 6000-long keyframe spec. The second runs from 0 to 360 on keyframes
            // that ToolSchemaBuilder2 writes into trackBuffer. The third is the sweep set up
            // below.
            FloatAnim floatAnimM = TransitionHelpers.animateFloat(transition, 0.0f, 1080.0f, MaterialUiKt.createInfiniteRepeatable(MaterialUiKt.keyframeSpecDefault(6000, 2, MotionTokens.defaultSpring), 6), composerImpl, 4536, 8);
            ToolSchemaBuilder2 toolSchemaBuilder = new ToolSchemaBuilder2((byte) 4);
            TrackBuffer trackBuffer = new TrackBuffer();
            toolSchemaBuilder.invoke(trackBuffer);
            FloatAnim floatAnimM2 = TransitionHelpers.animateFloat(transition, 0.0f, 360.0f, MaterialUiKt.createInfiniteRepeatable(new KeyframeSpec(trackBuffer), 6), composerImpl, 4536, 8);
            TrackBuffer trackBuffer2 = new TrackBuffer();
            trackBuffer2.limit = 6000;
            // The sweep climbs from 0.1 to 0.87 by 3000 with indicatorColor easing, then falls
            // back to 0.1 by 6000, which ends the cycle.
            trackBuffer2.at(3000, 0.87f).easing = indicatorColor;
            trackBuffer2.at(6000, 0.1f);
            FloatAnim floatAnimM3 = TransitionHelpers.animateFloat(transition, 0.1f, 0.87f, MaterialUiKt.createInfiniteRepeatable(new KeyframeSpec(trackBuffer2), 6), composerImpl, 4536, 8);
            // Semantics come from ToolSchemaBuilder2 variant 5, and the canvas is a fixed 40
            // square.
            Modifier modifierM = DimensionUtils.size(SemanticsModifier.semantics(modifier2, true, new ToolSchemaBuilder2((byte) 5)), 40.0f);
            // The draw lambda is rebuilt when any animation, the track colour, the stroke style or
            // the stroke-width bits report a change. It is also rebuilt when the colour changed,
            // either per its bits or by comparison when those bits are undecided.
            boolean zF = ((i9 & 896) == 256) | composerImpl.changed(floatAnimM3) | composerImpl.changed(floatAnimM) | composerImpl.changed(floatAnimM2) | composerImpl.changed(j2) | composerImpl.changedInstance(strokeStyle)
                    | ((((i9 & 112) ^ 48) > 32 && composerImpl.changed(j)) || (i9 & 48) == 32);
            Object objP = composerImpl.rememberedValue();
            if (zF || objP == ComposerEmptySlot.EMPTY) {
                objP = new ArcAnimator(floatAnimM3, i, f2, f, floatAnimM, floatAnimM2, j2, strokeStyle, j);
                composerImpl.updateRememberedValue(objP);
            }
            Boxing.canvas(modifierM, (Function1) objP, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this call can be restarted. The registered
        // lambda replays the call with the resolved modifier and the other arguments.
        ScopeUpdateScope resolveResultU = composerImpl.endRestartGroup();
        if (resolveResultU != null) {
            resolveResultU.updateScope((kotlin.jvm.functions.Function2) new ComposableStyledBlock(modifier2, j, f, j2, i, f2, i2, i3));
        }
    }

    /**
     * Draws an arc inset by half the stroke so the stroke stays inside the canvas; the diameter is
     * the width minus the stroke. For example, width 100 and stroke 8 give a 92 square at (4,4).
     * Offset and size are each packed as two float bit patterns in one long, x high and y low;
     * only the width is read for both axes.
     */
    public static final void drawCircleStroke(DrawScope drawScope, float f, float f2, long j, StrokeStyle strokeStyle) {
        float f3 = strokeStyle.width / 2.0f;
        float f4 = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 2.0f * f3;
        drawScope.drawArc(j, f, f2, ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L), ((long) Float.floatToRawIntBits(f4) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L), strokeStyle);
    }

    public static final void AnimatedButtonContent(ValueProducer valueProducer, Modifier modifier, long j, long j2, int i, float f, Function1 function1, Composer composer, int i2) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-339970038);
        int i3 = i2 | (composerImpl.changedInstance(valueProducer) ? 4 : 2) | 746624;
        if (composerImpl.shouldExecute((i3 & 599187) != 599186, i3 & 1)) {
            composerImpl.startDefaults();
            Object empty = ComposerEmptySlot.EMPTY;
            // On the defaults path the colours come from INDICATOR and TRACK, the cap becomes 1
            // and the gap 4. The function1 lambda is remembered keyed on the indicator colour, so
            // a new colour builds a new lambda.
            if ((i2 & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                i3 &= -3678081;
            } else {
                j = LocalContentColor.colorFor(CharUtils.INDICATOR, composerImpl);
                j2 = LocalContentColor.colorFor(CharUtils.TRACK, composerImpl);
                boolean zE = composerImpl.changed(j);
                Object objDefault = composerImpl.rememberedValue();
                if (zE || objDefault == empty) {
                    objDefault = new DatabaseTaskFunction(j, (byte) 13);
                    composerImpl.updateRememberedValue(objDefault);
                }
                function1 = (Function1) objDefault;
                i3 &= -3678081;
                f = 4.0f;
                i = 1;
            }
            composerImpl.endDefaults();
            // Bits 1–3 equal to 4 mean the producer argument changed, so the ActionWrapper around
            // it is rebuilt only then.
            boolean z = (i3 & 14) == 4;
            Object objP = composerImpl.rememberedValue();
            if (z || objP == empty) {
                objP = new ActionWrapper(valueProducer, (byte) 23);
                composerImpl.updateRememberedValue(objP);
            }
            ValueProducer valueProducer2 = (ValueProducer) objP;
            Modifier modifier2 = modifier.then(SpringSpecs.baseModifier);
            boolean zF = composerImpl.changed(valueProducer2);
            Object objP2 = composerImpl.rememberedValue();
            if (zF || objP2 == empty) {
                objP2 = new ProducerAdapter(valueProducer2, (byte) 15);
                composerImpl.updateRememberedValue(objP2);
            }
            // The bar is 240 wide and 4 high, with semantics from the ProducerAdapter around the
            // wrapped producer.
            Modifier modifierN = DimensionUtils.sizeOf(SemanticsModifier.semantics(modifier2, true, (Function1) objP2), 240.0f, 4.0f);
            // The draw lambda captures cap, gap, producer, both colours and function1. It is
            // rebuilt when the producer, either colour or function1 changes.
            boolean zE2 = composerImpl.changed(valueProducer2) | composerImpl.changed(j2) | composerImpl.changed(j) | composerImpl.changed(function1);
            Object objP3 = composerImpl.rememberedValue();
            if (zE2 || objP3 == empty) {
                objP3 = new IndicatorSlotLambda(i, f, valueProducer2, j2, j, function1);
                composerImpl.updateRememberedValue(objP3);
            }
            Boxing.canvas(modifierN, (Function1) objP3, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope resolveResultU = composerImpl.endRestartGroup();
        if (resolveResultU != null) {
            resolveResultU.updateScope((kotlin.jvm.functions.Function2) new DrawLambda(valueProducer, modifier, j, j2, i, f, function1, i2));
        }
    }

    public static final void PulsingDots(Modifier modifier, long j, long j2, int i, float f, Composer composer, int i2) {
        Float one = 1.0f;
        Float zero = 0.0f;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(567589233);
        int i4 = i2 | 27792;
        if (composerImpl.shouldExecute((i4 & 9363) != 9362, i4 & 1)) {
            composerImpl.startDefaults();
            // Defaults match the determinate bar: indicator and track content colours, cap 1 and
            // gap 4.
            if ((i2 & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                j = LocalContentColor.colorFor(CharUtils.INDICATOR, composerImpl);
                j2 = LocalContentColor.colorFor(CharUtils.TRACK, composerImpl);
                i = 1;
                f = 4.0f;
            }
            composerImpl.endDefaults();
            InfiniteAnimation transition = TransitionHelpers.rememberInfiniteTransition(composerImpl, 1);
            // Four 0-to-1 tracks share a 1750 cycle, each rising over its own window with
            // trackColor easing: 0–1000, 250–1250, 650–1500 and 900–1750. They therefore start and
            // finish at staggered times.
            TrackBuffer trackBuffer = new TrackBuffer();
            trackBuffer.limit = 1750;
            TrackEntry trackEntry = trackBuffer.at(0, zero);
            Easing easing = trackColor;
            trackEntry.easing = easing;
            trackBuffer.at(1000, one);
            FloatAnim floatAnimM = TransitionHelpers.animateFloat(transition, 0.0f, 1.0f, MaterialUiKt.createInfiniteRepeatable(new KeyframeSpec(trackBuffer), 6), composerImpl, 4536, 8);
            TrackBuffer trackBuffer2 = new TrackBuffer();
            trackBuffer2.limit = 1750;
            trackBuffer2.at(250, zero).easing = easing;
            trackBuffer2.at(1250, one);
            FloatAnim floatAnimM2 = TransitionHelpers.animateFloat(transition, 0.0f, 1.0f, MaterialUiKt.createInfiniteRepeatable(new KeyframeSpec(trackBuffer2), 6), composerImpl, 4536, 8);
            TrackBuffer trackBuffer3 = new TrackBuffer();
            trackBuffer3.limit = 1750;
            trackBuffer3.at(650, zero).easing = easing;
            trackBuffer3.at(1500, one);
            FloatAnim floatAnimM3 = TransitionHelpers.animateFloat(transition, 0.0f, 1.0f, MaterialUiKt.createInfiniteRepeatable(new KeyframeSpec(trackBuffer3), 6), composerImpl, 4536, 8);
            TrackBuffer trackBuffer4 = new TrackBuffer();
            trackBuffer4.limit = 1750;
            trackBuffer4.at(900, zero).easing = easing;
            trackBuffer4.at(1750, one);
            FloatAnim floatAnimM4 = TransitionHelpers.animateFloat(transition, 0.0f, 1.0f, MaterialUiKt.createInfiniteRepeatable(new KeyframeSpec(trackBuffer4), 6), composerImpl, 4536, 8);
            Modifier modifierN = DimensionUtils.sizeOf(SemanticsModifier.semantics(modifier.then(SpringSpecs.baseModifier), true, new ToolSchemaBuilder2((byte) 5)), 240.0f, 4.0f);
            // The draw lambda is keyed on all four tracks and both colours.
            boolean zF = composerImpl.changed(floatAnimM) | composerImpl.changed(j2) | composerImpl.changed(floatAnimM2) | composerImpl.changed(j) | composerImpl.changed(floatAnimM3) | composerImpl.changed(floatAnimM4);
            Object objP = composerImpl.rememberedValue();
            if (zF || objP == ComposerEmptySlot.EMPTY) {
                objP = new PulsingDotsLambda(i, f, floatAnimM, j2, floatAnimM2, j, floatAnimM3, floatAnimM4);
                composerImpl.updateRememberedValue(objP);
            }
            Boxing.canvas(modifierN, (Function1) objP, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope resolveResultU = composerImpl.endRestartGroup();
        if (resolveResultU != null) {
            resolveResultU.updateScope((kotlin.jvm.functions.Function2) new PulsingDotsWrapper(modifier, j, j2, i, f, i2));
        }
    }

    /**
     * Draws the segment between fractions f and f2 of the width along the vertical centre,
     * mirrored for right-to-left layout. With width 200, f 0.1 and f2 0.4, it spans 20–80 in LTR
     * and 120–180 in RTL.
     */
    public static final void drawProgressArc(DrawScope drawScope, float f, float f2, long j, float f3, int i) {
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        float centerY = height / 2.0f;
        boolean ltr = drawScope.getLayoutDirection() == LayoutDirection.Ltr;
        float start = (ltr ? f : 1.0f - f2) * width;
        float end = (ltr ? f2 : 1.0f - f) * width;
        // A butt cap (0), or a canvas taller than it is wide, takes the plain path with no
        // clamping.
        if (i == 0 || height > width) {
            DrawScope.drawLine(drawScope, j, ((long) Float.floatToRawIntBits(start) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), ((long) Float.floatToRawIntBits(end) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), f3, 0, 496);
            return;
        }
        // Keep the line ends far enough inside so the caps are not cut off
        float halfStroke = f3 / 2.0f;
        float maxX = width - halfStroke;
        // Both ends are clamped to the range from halfStroke to width minus halfStroke. With width
        // 200 and stroke 8, a start of 0 becomes 4 and an end of 200 becomes 196; maxX then holds
        // the clamped end.
        if (start < halfStroke) {
            start = halfStroke;
        }
        if (start > maxX) {
            start = maxX;
        }
        if (end < halfStroke) {
            end = halfStroke;
        }
        if (!(end > maxX)) {
            maxX = end;
        }
        // Equal fractions draw nothing on this path.
        if (Math.abs(f2 - f) > 0.0f) {
            DrawScope.drawLine(drawScope, j, ((long) Float.floatToRawIntBits(start) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), ((long) Float.floatToRawIntBits(maxX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), f3, i, 480);
        }
    }
}
