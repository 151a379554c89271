/*
 * Composable content lambda that draws its content inside a box whose scale and alpha animate
 * according to whether start equals end, and attaches semantics built from that state and the
 * label. Each invocation either skips when nothing changed or reruns the body, where remembered
 * values are read from the composer's slot table in a fixed order, so the sequence of
 * rememberedValue calls must stay the same between compositions. The body builds a value producer,
 * two animatables and their effects, reads the current animated values into a graphics layer, and
 * emits a layout node for the content.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class BackdropContent implements TriFunction {
   public final ResolveState start;
   public final ResolveState end;
   public final SizedValue shape;
   public final String label;

   public BackdropContent(ResolveState start, ResolveState end, SizedValue shape, String label) {
      this.start = start;
      this.end = end;
      this.shape = shape;
      this.label = label;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2) {
      Function2 content = (Function2) arg0;
      Composer composer = (Composer) arg1;
      int flags = ((Number) arg2).intValue();
      // When the caller gave no change information for content (both bits of 6 clear), it is
      // checked here: 4 marks it changed, 2 unchanged.
      if ((flags & 6) == 0) {
         flags |= ((Composer) composer).changedInstance(content) ? 4 : 2;
      }

      // Only the pattern 18 (bits 16 and 2 set, bit 1 clear) allows skipping; e.g. flags 18 may
      // skip, while flags 4 gives 4 & 0x13 = 4 and runs.
      boolean changed = (flags & 0x13) != 18;
      int skipBit = flags & 1;
      Composer impl = (Composer) composer;
      if (impl.shouldExecute(changed, skipBit)) {
         ResolveState end = this.end;
         ResolveState start = this.start;
         // settled is true when start and end are equal; it drives both animations and the
         // semantics.
         boolean settled = Intrinsics.areEqual(start, end);
         FiniteAnimationSpec fadeSpec = MotionSchemes.specFor(FastEffects.FastEffects, impl);
         boolean startChanged = impl.changed(start);
         SizedValue shape = this.shape;
         boolean producerChanged = startChanged | impl.changedInstance(shape);
         Object producer = impl.rememberedValue();
         Object empty = Composables.Empty;
         // The producer is rebuilt when start or the shape instance changes, so it does not keep
         // stale captures.
         if (producerChanged || producer == empty) {
            producer = new LambdaDispatch(start, shape, (byte) 21);
            impl.updateRememberedValue(producer);
         }

         ValueProducer valueProducer = (ValueProducer) producer;
         Object alphaHolder = impl.rememberedValue();
         float full = 1.0F;
         if (alphaHolder == empty) {
            // Created only once: a settled first composition starts invisible (alpha 0), an
            // unsettled one fully opaque; later changes are left to the effect.
            alphaHolder = CoroutineScopeProvider.animatableOf(!settled ? 1.0F : 0.0F);
            impl.updateRememberedValue(alphaHolder);
         }

         FloatReceiver alpha = (FloatReceiver) alphaHolder;
         Boolean alphaKey = settled;
         boolean alphaEffectChanged = impl.changedInstance(alpha) | impl.changed(settled) | impl.changedInstance(fadeSpec) | impl.changed(valueProducer);
         Object alphaEffect = impl.rememberedValue();
         if (alphaEffectChanged || alphaEffect == empty) {
            alphaEffect = new MouseModeCoroutine(alpha, settled, fadeSpec, valueProducer, null);
            impl.updateRememberedValue(alphaEffect);
         }

         // Animates the alpha whenever the settled state changes.
         ActionRunner2.launchEffect(impl, (Function2) alphaEffect, alphaKey);
         ValueProvider alphaState = alpha.animationState;
         FiniteAnimationSpec scaleSpec = MotionSchemes.specFor(FastEffects.FastSpatial, impl);
         Object scaleHolder = impl.rememberedValue();
         if (scaleHolder == empty) {
            // Likewise, scale starts at 0.8 when settled and 1 otherwise, so the settled state
            // begins both shrunk and transparent.
            scaleHolder = CoroutineScopeProvider.animatableOf(settled ? 0.8F : full);
            impl.updateRememberedValue(scaleHolder);
         }

         FloatReceiver scale = (FloatReceiver) scaleHolder;
         Boolean scaleKey = settled;
         boolean scaleEffectChanged = impl.changedInstance(scale) | impl.changed(settled) | impl.changedInstance(scaleSpec);
         Object scaleEffect = impl.rememberedValue();
         if (scaleEffectChanged || scaleEffect == empty) {
            SyncContinuation created = new SyncContinuation((byte) 7, null, scale, scaleSpec, settled);
            impl.updateRememberedValue(created);
            scaleEffect = created;
         }

         // Animates the scale whenever the settled state changes.
         ActionRunner2.launchEffect(impl, (Function2) scaleEffect, scaleKey);
         ValueProvider scaleState = scale.animationState;
         // Both axes read the same animated value, so scaling stays uniform.
         float scaleX = ((Number) scaleState.valueState.getValue()).floatValue();
         float scaleY = ((Number) scaleState.valueState.getValue()).floatValue();
         float alphaValue = ((Number) alphaState.valueState.getValue()).floatValue();
         Modifier layered = ComposeUnits.graphicsLayer(EmptyModifier.INSTANCE, scaleX, scaleY, alphaValue, 0.0F, null, 131064);
         boolean semanticsChanged = impl.changed(settled) | impl.changed(start);
         String label = this.label;
         boolean labelChanged = semanticsChanged | impl.changed(label);
         Object semanticsBlock = impl.rememberedValue();
         // The semantics block is rebuilt when settled, start or label changes.
         if (labelChanged || semanticsBlock == empty) {
            semanticsBlock = new UiEventHandler(settled, label, start, (byte) 5);
            impl.updateRememberedValue(semanticsBlock);
         }

         Modifier modifier = SemanticsModifiers.semantics(layered, false, (Function1) semanticsBlock);
         LayoutPolicy policy = BoxPolicies.measurePolicy(ComposeKeys.topStart, false);
         int keyHash = AndroidHelpers.compositeKeyHash(impl);
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierFactory.materialize(impl, modifier);
         CommonDefaults.INSTANCE.getClass();
         impl.startReusableNode();
         // A new layout node is created on first insertion; on recomposition the existing one is
         // reused.
         if (impl.getInserting()) {
            impl.createNode(AlignmentSpec.CONSTRUCTOR);
         } else {
            impl.useNode();
         }

         ViewUtilsKt.emitValue(impl, ComposeKeys.setMeasurePolicy, policy);
         ViewUtilsKt.emitValue(impl, ComposeKeys.setLocals, locals);
         ComposePreviewContent setKeyHash = ComposeKeys.setKeyHash;
         // The composite key hash is written only on insertion or when it differs from the stored
         // one, avoiding redundant updates.
         if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
            CodeHelpers.setAndBind(keyHash, impl, keyHash, setKeyHash);
         }

         ViewUtilsKt.emitValue(impl, ComposeKeys.setModifier, materialized);
         // flags & 0xe forwards only the content's change bits to the content call.
         CodeHelpers.invokeAndSet(flags & 0xe, content, impl, true);
      } else {
         // Skipping leaves the previous output of this group untouched.
         impl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
