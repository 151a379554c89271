/*
 * One class serves as three composable lambdas, picked by the kind byte. Kind 0 shows content in
 * an avatar color, kind 1 builds a modifier whose height and side padding animate, and any other
 * kind scales and fades a modifier with a boolean transition. The type of the captured object
 * depends on the kind, so a mismatched pair fails with a ClassCastException on the first invoke.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.ui.unit.Dp;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;

public final class ComposeLambda6 implements ComposeFunction {
    /**
     * Fixed at construction: 0 and 1 have their own branches, and any other value falls to the
     * scale-and-fade branch.
     */
    public final byte kind;
    public final Object captured;

    public ComposeLambda6(Object obj, byte b) {
        this.kind = b;
        this.captured = obj;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                long color = ((AvatarColor) obj).value;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                // Records whether the color argument changed since the last composition.
                if ((flags & 6) == 0) {
                    // Runs only when the caller set neither bit 2 nor bit 4. The composer is asked
                    // then, and 4 is set if the color changed or 2 if it did not.
                    flags |= ((Composer) composer).changed(color) ? 4 : 2;
                }
                // Under the 0x13 mask, only 18 (bits 2 and 16 set, bit 1 clear) lets the body be
                // skipped; any other value makes it run.
                boolean shouldRun = (flags & 0x13) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    // Shifting left by 3 and masking with 0x70 moves the color's change bits into
                    // the next parameter slot, e.g. flag 4 becomes 32.
                    TransferDirection1.show(((TextActionType) this.captured).content, color, composerImpl, (flags << 3) & 0x70);
                } else {
                    // Skipping leaves the content emitted last time for this group unchanged.
                    composerImpl.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                Composer composerImpl = (Composer) composer;
                // This start must pair with the endReplaceGroup before the return, or the
                // composer's group structure goes out of step.
                composerImpl.startReplaceGroup(-1541271084);
                ReadChunk size = (ReadChunk) this.captured;
                float scrollOffsetPx = size.scrollOffset;
                MotionSchemeKeyTokens spec = MotionSchemeKeyTokens.DefaultSpatial;
                // The scroll offset and the side padding both animate to their targets with the
                // default spatial motion spec, so changes to the captured chunk glide instead of
                // jumping.
                Animatable3 scrollOffset = AnimatedValues.animate(scrollOffsetPx, SharedHelpers.motionSpec(spec, composerImpl), composerImpl);
                Animatable3 sidePadding = AnimatedValues.animate(size.sidePadding, SharedHelpers.motionSpec(spec, composerImpl), composerImpl);
                Modifier tickTop = SizeModifiers.align(SizeModifiers.fillWidth(modifier, 1.0f), LayoutDefaults.alignment);
                boolean changed = composerImpl.changed(sidePadding);
                Object drawLambda = composerImpl.rememberedValue();
                // Reuse the remembered draw lambda unless the animated padding changed.
                if (changed || drawLambda == Composables.EMPTY) {
                    drawLambda = new DrawLambda(sidePadding, (byte) 5);
                    composerImpl.updateRememberedValue(drawLambda);
                }
                // Fills the full width and aligns, draws behind with the padding lambda, then sets
                // the height to the current animated scroll offset in Dp.
                Modifier result = SizeModifiers.height(ScaffoldLayout.drawBehind(tickTop, (Function1) drawLambda),
                        ((Dp) scrollOffset.getValue()).getValue());
                composerImpl.endReplaceGroup();
                return result;
            }
            default: {
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(-1498516085);
                FiniteAnimationSpec scaleSpec = SharedHelpers.motionSpec(MotionSchemeKeyTokens.FastSpatial, composerImpl);
                FiniteAnimationSpec alphaSpec = SharedHelpers.motionSpec(MotionSchemeKeyTokens.FastEffects, composerImpl);
                ResourceOwner updatedTransition = (ResourceOwner) this.captured;
                FunctionPair converter = DispatcherKey.FLOAT_CONVERTER;
                Object currentState = updatedTransition.currentState();
                AnimState targetState = updatedTransition.targetState;
                boolean current = (Boolean) currentState;
                // Each value lookup sits in its own start/end replace-group pair with a fixed key,
                // and these pairs must stay matched and in this order across recompositions.
                composerImpl.startReplaceGroup(-1553362193);
                // The current and target booleans map to a scale of 1.0 or 0.8 and an alpha of 1.0
                // or 0.0. For example, going from false to true animates scale from 0.8 to 1.0 and
                // alpha from 0 to 1.
                float currentScale = current ? 1.0f : 0.8f;
                composerImpl.endReplaceGroup();
                Float itemScale = currentScale;
                boolean target = (Boolean) targetState.getValue();
                composerImpl.startReplaceGroup(-1553362193);
                float targetScale = target ? 1.0f : 0.8f;
                composerImpl.endReplaceGroup();
                Float targetItemScale = targetScale;
                updatedTransition.segment();
                composerImpl.startReplaceGroup(386845748);
                composerImpl.endReplaceGroup();
                // Scale uses the fast spatial spec and alpha uses the fast effects spec, both
                // through the same float converter.
                Transition.TransitionAnimationState scale = TransitionAnimations.animate(updatedTransition, itemScale, targetItemScale, scaleSpec, converter, composerImpl, 196608);
                boolean currentVisible = (Boolean) updatedTransition.currentState();
                composerImpl.startReplaceGroup(2073045083);
                float currentAlpha = currentVisible ? 1.0f : 0.0f;
                composerImpl.endReplaceGroup();
                Float itemAlpha = currentAlpha;
                boolean targetVisible = (Boolean) targetState.getValue();
                composerImpl.startReplaceGroup(2073045083);
                float targetAlpha = targetVisible ? 1.0f : 0.0f;
                composerImpl.endReplaceGroup();
                Float targetItemAlpha = targetAlpha;
                updatedTransition.segment();
                composerImpl.startReplaceGroup(-281714272);
                composerImpl.endReplaceGroup();
                Transition.TransitionAnimationState alpha = TransitionAnimations.animate(updatedTransition, itemAlpha, targetItemAlpha, alphaSpec, converter, composerImpl, 196608);
                // The same animated scale goes in for both axes, so the modifier shrinks evenly,
                // and the animated alpha follows as the third value.
                Modifier result = DispatcherKey.graphicsLayer(modifier, ((Number) scale.state.getValue()).floatValue(),
                        ((Number) scale.state.getValue()).floatValue(), ((Number) alpha.state.getValue()).floatValue(), 0.0f,
                        null, 131064);
                composerImpl.endReplaceGroup();
                return result;
            }
        }
    }
}
