/*
 * Composable body that builds two nested layout nodes. The outer box first runs the content
 * lambda. The inner node's measure policy comes from an ItemMeasurer sized by itemWidth,
 * itemHeight and count and driven by a ControllerAnimator bound to the player controller, and its
 * children are the header and a remembered footer lambda. Each helper object lives in the
 * composer's remembered slots and is rebuilt only when its inputs change, and the whole body is
 * skipped when the composer reports nothing to do.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

public final class ComposeLayoutContent implements Function2 {
    public final PlayerController controller;
    public final Function2 content;
    public final ComposableLambda header;
    public final float itemWidth;
    public final float itemHeight;
    public final int count;
    public final ComposeFunction footer;

    public ComposeLayoutContent(PlayerController playerController, Function2 content, ComposableLambda header, float itemWidth, float itemHeight, int count, ComposeFunction footer) {
        this.controller = playerController;
        this.content = content;
        this.header = header;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.count = count;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        int changed = ((Number) changedFlags).intValue();
        Integer zero = 0;
        // When the low two bits equal 2, the caller reports no parameter change and shouldExecute
        // may skip: changed = 2 gives false, while changed = 3 gives true.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(parametersChanged, flags)) {
            // rememberedValue reads slots by position, so the remember reads below must happen in
            // the same order on every composition; reordering one or making it conditional would
            // hand an object to the wrong slot.
            Object rememberedValue = composer2.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            // The coroutine scope is created once on first composition and reused afterwards.
            if (rememberedValue == empty) {
                rememberedValue = Preferences2.createCompositionCoroutineScope(composer2);
                composer2.updateRememberedValue(rememberedValue);
            }
            CoroutineScope coroutineScope4 = (CoroutineScope) rememberedValue;
            MotionSchemeKeyTokens motionKey = MotionSchemeKeyTokens.DefaultSpatial;
            // Two specs come from the same motion token: the first feeds the animator and the
            // second the StateHolder3.
            FiniteAnimationSpec animationSpec = MotionDefaults.springSpec(motionKey, composer2);
            FiniteAnimationSpec animationSpec2 = MotionDefaults.springSpec(motionKey, composer2);
            PlayerController playerController = this.controller;
            boolean controllerChanged = composer2.changed(playerController) | composer2.changed(coroutineScope4);
            Object rememberedValue2 = composer2.rememberedValue();
            // The animator is rebuilt on first run, or when the controller or scope differs from
            // the last composition.
            if (controllerChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ControllerAnimator(playerController, coroutineScope4, animationSpec);
                composer2.updateRememberedValue(rememberedValue2);
            }
            ControllerAnimator animator = (ControllerAnimator) rememberedValue2;
            Object rememberedValue3 = composer2.rememberedValue();
            // StateHolder3 is created once and kept even if its spec would change later.
            if (rememberedValue3 == empty) {
                rememberedValue3 = new StateHolder3(animationSpec2);
                composer2.updateRememberedValue(rememberedValue3);
            }
            StateHolder3 stateHolder3 = (StateHolder3) rememberedValue3;
            MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(ColorTokens.boxAlignment, false);
            int compositeKeyHash = AndroidHelpers.compositeKeyHash(composer2);
            CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier modifierChain = CloseUtils.materialize(composer2, modifier);
            ComposeUiNodes.Companion.getClass();
            // Outer node: it is created when inserting and reused otherwise, then its measure
            // policy, composition locals, composite key hash and modifier are set under the
            // ColorTokens keys.
            composer2.startReusableNode();
            boolean inserting = composer2.getInserting();
            NodeFactory nodeFactory = LayoutNode2.Constructor;
            if (inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            ComposeKey measurePolicyKey = ColorTokens.layoutAlignEnd;
            ViewUtilsKt.emitValue(composer2, measurePolicyKey, boxPolicy);
            ComposeKey localsKey = ColorTokens.layoutAlignCenter;
            ViewUtilsKt.emitValue(composer2, localsKey, locals);
            ComposeKey composeKey = ColorTokens.layoutAlignStretch;
            // The key hash is written only on insert or when the stored value differs from the
            // current hash.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                ExceptionsKt.setAndBind(compositeKeyHash, composer2, compositeKeyHash, composeKey);
            }
            ComposeKey modifierKey = ColorTokens.layoutAlignStart;
            ViewUtilsKt.emitValue(composer2, modifierKey, modifierChain);
            // The content is emitted before the inner node, so it is the outer box's first child.
            this.content.invoke(composer2, zero);
            // The footer is wrapped with the shared StateHolder3, so the footer and the measurer
            // see the same state object.
            ComposableLambda rememberComposableLambda = ComposableLambdas.rememberComposableLambda(509386037, new ContentLambda5(this.footer, stateHolder3, (byte) 11), composer2);
            List listOf = AndroidHelpers.listOfAll(new Function2[]{this.header, rememberComposableLambda});
            // Modifier nesting: fill the full size (fraction 1.0), centre the wrapped content,
            // bind the player controller, apply motion, then wrap.
            Modifier layoutModifier = ModifierWrappers.wrap(MotionDefaults.applyMotion(ControllerModifiers.bindController(SizeModifiers.wrapContentSize(SizeModifiers.fillMaxSize(modifier, 1.0F), ColorTokens.centerAlignment), playerController, false)));
            float itemWidth = this.itemWidth;
            boolean widthChanged = composer2.changed(itemWidth);
            float itemHeight = this.itemHeight;
            boolean sizeChanged = widthChanged | composer2.changed(itemHeight);
            int count = this.count;
            // The measurer depends on width, height, count and the animator instance; stateHolder3
            // is left out because it does not change after first composition.
            boolean measurerInputsChanged = sizeChanged | composer2.changed(count) | composer2.changedInstance(animator);
            Object rememberedValue4 = composer2.rememberedValue();
            if (measurerInputsChanged || rememberedValue4 == empty) {
                rememberedValue4 = new ItemMeasurer(itemWidth, itemHeight, stateHolder3, count, animator);
                composer2.updateRememberedValue(rememberedValue4);
            }
            LayoutMeasurer measurer = (LayoutMeasurer) rememberedValue4;
            ComposableLambda wrapListContent = CommonUtils2.wrapListContent(listOf);
            boolean measurerChanged = composer2.changed(measurer);
            Object rememberedValue5 = composer2.rememberedValue();
            // MeasurerPolicy is rebuilt only when the measurer object changes.
            if (measurerChanged || rememberedValue5 == empty) {
                rememberedValue5 = new MeasurerPolicy(measurer);
                composer2.updateRememberedValue(rememberedValue5);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedValue5;
            int compositeKeyHash2 = AndroidHelpers.compositeKeyHash(composer2);
            CompositionLocalMap locals2 = composer2.getCurrentCompositionLocalMap();
            Modifier modifierChain2 = CloseUtils.materialize(composer2, layoutModifier);
            // The inner node follows the same create-or-reuse and property order as the outer one,
            // using the remembered policy and modifier.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            ViewUtilsKt.emitValue(composer2, measurePolicyKey, measurePolicy);
            ViewUtilsKt.emitValue(composer2, localsKey, locals2);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                ExceptionsKt.setAndBind(compositeKeyHash2, composer2, compositeKeyHash2, composeKey);
            }
            ViewUtilsKt.emitValue(composer2, modifierKey, modifierChain2);
            wrapListContent.invoke(composer2, zero);
            // The first endNode closes the inner node and the second closes the outer; each must
            // pair with one startReusableNode.
            composer2.endNode(true);
            composer2.endNode(true);
        } else {
            // Nothing changed and skipping is allowed, so the group's stored output is kept.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
