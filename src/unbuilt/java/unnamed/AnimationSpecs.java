/*
 * Shared enter and exit transition builders for Compose UI, plus a composable that watches an
 * animation state. Static fields preset spring specs and a forward/backward conversion pair. Each
 * builder picks an easing, spec or scale and wraps one TransitionParams in an EnterAnimation or
 * ExitAnimation, and each enter builder has a matching exit builder. trackAnimationState runs
 * inside a restart group, remembers the last target and override flag across recompositions, and
 * calls the producer's a() when the state settles or its target moves.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.FiniteAnimationSpec;

public abstract class AnimationSpecs {
    public static final FiniteAnimationSpec alphaSpec;
    public static final FiniteAnimationSpec scaleSpec;
    public static final FiniteAnimationSpec offsetSpec;
    public static final FiniteAnimationSpec rotationSpec;
    public static final FunctionPair transitionSpec;

    static {
        ConversionFunction g = ConversionFunction.forward;
        ConversionFunction h = ConversionFunction.backward;
        transitionSpec = new FunctionPair(g, h);
        float f = 400;
        alphaSpec = MaterialUiKt.springSpecDefault(0, f, null, 5);
        scaleSpec = MaterialUiKt.springSpecDefault(0, f, null, 5);
        Map map = ThresholdRegistry.thresholds;
        offsetSpec = MaterialUiKt.springSpecDefault(0, f, new IntOffsetValue(4294967297L), 1);
        rotationSpec = MaterialUiKt.springSpecDefault(0, f, new IntSizeValue(4294967297L), 1);
    }

    public static final void trackAnimationState(ResourceOwner wp, ValueProducer lz, Composer mu, int i) {
        Composer w = (Composer)mu;
        w.startRestartGroup(-1186853286);
        int flags = i;
        // Unless the caller already supplied change bits for wp, it is compared now: 4 marks
        // changed and 2 unchanged. lz below uses 32 and 16 the same way.
        if ((i & 6) == 0) {
            if (w.changed(wp)) {
                flags |= 4;
            } else {
                flags |= 2;
            }
        }
        if ((i & 0x30) == 0) {
            if (w.changedInstance(lz)) {
                flags |= 32;
            } else {
                flags |= 16;
            }
        }
        // The body is skipped only when bit 0 is clear and both arguments report unchanged. 0x13
        // masks bit 0 and the two unchanged markers, and 18 is 2 | 16.
        if (w.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            AnimState mu1 = wp.overrideState;
            AnimState mu2 = wp.targetState;
            // An override counts as active whenever overrideState holds a non-null value.
            boolean booleanValue = mu1.getValue() != null ? true : false;
            if (CommonUtils.objectsEqual(wp.currentValue(), mu2.getValue()) && !booleanValue) {
                lz.a();
            }
            // Two remembered slots are read in a fixed order: a boolean[] with the previous
            // override flag, then an Object[] with the last seen target. Being arrays, they are
            // changed in place later without another updateRememberedValue.
            Object p = w.rememberedValue();
            if (p == Composables.empty) {
                p = new boolean[]{booleanValue};
                w.updateRememberedValue(p);
            }
            boolean z = ((boolean[])p)[0];
            
            Object p2 = w.rememberedValue();
            if (p2 == Composables.empty) {
                p2 = new Object[1];
                w.updateRememberedValue(p2);
            }
            Object p4 = ((Object[])p2)[0];
            // A changed target calls a() only if no override is active now or on the previous
            // pass, and the target is stored either way. The first pass compares against null, so
            // a non-null first target also calls a().
            if (!CommonUtils.objectsEqual(p4, mu2.getValue())) {
                if (!booleanValue && !z) {
                    lz.a();
                }
                ((Object[])p2)[0] = mu2.getValue();
            }
            ((boolean[])p)[0] = booleanValue;
        }
        else {
            w.skipToGroupEnd();
        }
        // A returned scope gets an AnimationStateRestart carrying the same arguments, so this
        // function can be rerun on its own.
        ScopeUpdateScope z4 = w.endRestartGroup();
        if (z4 != null) {
            z4.updateScope((kotlin.jvm.functions.Function2) new AnimationStateRestart(wp, lz, i));
        }
    }

    public static EnterAnimation animateWithDefaultEasing(FiniteAnimationSpec alpha, HorizontalBias state) {
        LongTriFunction easing;
        // The alignment picks the expand easing: alignStart gives expandStart, alignEnd gives
        // expandEnd, and any other bias gives expandCenter. animateWithEasingState repeats this
        // choice for exits.
        if (state.equals(ColorTokens.alignStart)) {
            easing = ColorTokens.expandStart;
        }
        else if (state.equals(ColorTokens.alignEnd)) {
            easing = ColorTokens.expandEnd;
        }
        else {
            easing = ColorTokens.expandCenter;
        }
        return createAnimatable(alpha, easing, new ConversionFunction(1, (byte) 16));
    }

    public static final EnterAnimation createAnimatable(FiniteAnimationSpec defaultSpec, LongTriFunction easing, Function1 convert) {
        // Only the size-change slot of TransitionParams is filled. The 123 value and the true flag
        // match createAnimationState, so enter and exit are built alike.
        return new EnterAnimation(new TransitionParams(null, null, new SizeChange(easing, convert, defaultSpec, true), null, null, 123));
    }

    public static EnterAnimation floatAnimation(AnimationSpecBase video, int mode) {
        // Bit 1 of mode discards the passed spec and uses the same default spring as alphaSpec, so
        // the argument may then be null.
        if ((mode & 1) != 0) {
            video = MaterialUiKt.springSpecDefault(0, 400, null, 5);
        }
        return new EnterAnimation(new TransitionParams(new FadeParams(0, video), null, null, null, null, 126));
    }

    public static ExitAnimation floatAnimationHolder(AnimationSpecBase audio, int mode) {
        if ((mode & 1) != 0) {
            audio = MaterialUiKt.springSpecDefault(0, 400, null, 5);
        }
        return new ExitAnimation(new TransitionParams(new FadeParams(0, audio), null, null, null, null, 126));
    }

    public static EnterAnimation scaleAnimation(FiniteSpec alpha, int state) {
        float targetScale;
        AnimationSpecBase spec = alpha;
        if ((state & 1) != 0) {
            spec = MaterialUiKt.springSpecDefault(0, 400, null, 5);
        }
        // Bit 2 of state picks a scale of 0 instead of 0.92, and bit 1 swaps in the default
        // spring. So scaleAnimation(null, 3) scales from 0 with that spring about the centre
        // pivot.
        if ((state & 2) == 0) {
            targetScale = 0.92f;
        }
        else {
            targetScale = 0.0f;
        }
        long pivot = TransformPivot.center;
        return new EnterAnimation(new TransitionParams(null, null, null, new ScaleParams(targetScale, pivot, spec), null, 119));
    }

    public static ExitAnimation animateWithEasingState(FiniteAnimationSpec alpha, HorizontalBias state) {
        LongTriFunction easing; 
        if (state.equals(ColorTokens.alignStart)) {
            easing = ColorTokens.expandStart;
        }
        else if (state.equals(ColorTokens.alignEnd)) {
            easing = ColorTokens.expandEnd;
        }
        else {
            easing = ColorTokens.expandCenter;
        }
        return createAnimationState(alpha, easing, new ConversionFunction(1, (byte) 17));
    }

    public static final ExitAnimation createAnimationState(FiniteAnimationSpec defaultSpec, LongTriFunction easing, Function1 convert) {
        return new ExitAnimation(new TransitionParams(null, null, new SizeChange(easing, convert, defaultSpec, true), null, null, 123));
    }

    public static EnterAnimation lazyAnimation(Function1 alpha) {
        Map map = ThresholdRegistry.thresholds;
        FiniteAnimationSpec spring = MaterialUiKt.springSpecDefault(0, 400, new IntOffsetValue(4294967297L), 1);
        // Wraps alpha in a LongIndexMapper tagged 2, where the exit version uses 3, and pairs it
        // with an offset spring built like offsetSpec.
        return new EnterAnimation(new TransitionParams(null, new SlideParams(new LongIndexMapper(alpha, (byte) 2), spring), null, null, null, 125));
    }

    public static ExitAnimation lazyAnimationState(Function1 alpha) {
        Map map = ThresholdRegistry.thresholds;
        FiniteAnimationSpec spring = MaterialUiKt.springSpecDefault(0, 400, new IntOffsetValue(4294967297L), 1);
        return new ExitAnimation(new TransitionParams(null, new SlideParams(new LongIndexMapper(alpha, (byte) 3), spring), null, null, null, 125));
    }
}
