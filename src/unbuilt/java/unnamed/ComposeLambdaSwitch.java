/*
 * Runs one of four composable bodies, chosen by the variant byte, when called with a composer and
 * changed flags. The three stored objects are cast to different types in each branch. Variants 0
 * and 1 forward them to other composables with fixed flags. Variant 2 lays out a row with a label,
 * a spacer and a button, plus a linear progress bar when progress is set. Any other variant
 * launches two remembered effects with the host's view and then shows the host content. Every
 * branch returns the shared unit instance.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaSwitch implements Function2 {
   public final byte variant;
   public final Object state;
   public final Object content;
   public final Object alignment;

   /**
    * The int parameter is ignored. Neither constructor checks types, so the stored objects must
    * match the casts made by this variant's branch, or invoke throws ClassCastException.
    */
   public ComposeLambdaSwitch(byte variant, int unused, ValueProducer content, Object state, Object alignment) {
      this.variant = variant;
      this.state = state;
      this.content = content;
      this.alignment = alignment;
   }

   /**
    * Stores the same three objects as the other constructor, with the variant passed last.
    */
   public ComposeLambdaSwitch(Object state, Object content, Callable2 alignment, byte variant) {
      this.variant = variant;
      this.state = state;
      this.content = content;
      this.alignment = alignment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.variant;
      // This is the value rememberedValue returns for a slot that holds nothing yet. A match means
      // a new object must be built and remembered.
      Object emptySlot = ComposerEmptySlot.EMPTY;
      UnitHolder unit = UnitHolder.INSTANCE;
      Object alignmentObject = this.alignment;
      Object contentObject = this.content;
      Object stateObject = this.state;
      // The variant decides how state, content and alignment are read. Variants 0 and 1 hand them
      // on, while 2 and any other value compose their content here.
      switch(kind) {
         case 0: {
            ResultCallback3 callback = (ResultCallback3)stateObject;
            ValueProducer action = (ValueProducer)contentObject;
            Modifier modifier = (Modifier)alignmentObject;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            Spacers.clickableItem(callback, action, modifier, composer, AnimationDefaults.updateChangedFlags(1));
            return unit;
         }
         case 1: {
            WorkspaceState workspace = (WorkspaceState)stateObject;
            ValueProducer firstAction = (ValueProducer)contentObject;
            ValueProducer secondAction = (ValueProducer)alignmentObject;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Passes an empty modifier after the two producers, with fixed flags from
            // updateChangedFlags(9).
            TextCodec.render(workspace, firstAction, secondAction, EmptyModifier.INSTANCE, composer, AnimationDefaults.updateChangedFlags(9));
            return unit;
         }
         case 2: {
            ContentState contentState = (ContentState)stateObject;
            ValueProducer activeAction = (ValueProducer)contentObject;
            ValueProducer inactiveAction = (ValueProducer)alignmentObject;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldCompose;
            // The body may be skipped only when bits 0 and 1 read exactly 2. For example, changed
            // = 2 allows a skip, while 3 or 0 force composition. Bit 0 is also passed to
            // shouldExecute on its own.
            if ((changed & 3) != 2) {
               shouldCompose = true;
            } else {
               shouldCompose = false;
            }

            Composer impl = (Composer)composer;
            if (impl.shouldExecute(shouldCompose, changed & 1)) {
               Modifier modifier = EmptyModifier.INSTANCE;
               Modifier paddedModifier = MailScreensKt.paddingHorizontalVertical(modifier, 12.0F, 8.0F);
               VerticalBias centerVertical = ComposeKeys.centerVertical;
               MeasurePolicy rowPolicy = ModifierFactory.rowPolicy(LayoutArrangements.itemArrangement, centerVertical, impl, 48);
               int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
               Modifier materialized = Broadcast.materialize(impl, paddedModifier);
               // Opens the row's layout node. It calls createNode on first insertion and useNode
               // when recomposing. The emitValue calls then set the measure policy, locals, key
               // hash and modifier before any children, and endNode closes the node.
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(UiNodeFactories.nodeConstructor);
               } else {
                  impl.useNode();
               }

               ViewUtilsKt.emitValue(impl, ComposeKeys.setMeasurePolicy, rowPolicy);
               ViewUtilsKt.emitValue(impl, ComposeKeys.setCompositionLocals, locals);
               Integer keyHashValue = keyHash;
               ViewUtilsKt.emitValue(impl, ComposeKeys.setCompositeKeyHash, keyHashValue);
               ViewUtilsKt.emitUnit(impl);
               ViewUtilsKt.emitValue(impl, ComposeKeys.setModifier, materialized);
               String label = contentState.label;
               TextStyle titleStyle = TextStyleHolder.of(impl, TypographyLocals.LOCAL).titleStyle;
               long labelColor = ColorValue.of(impl, ColorSchemeLocals.LOCAL).labelColor;
               // Weight 1 with fill gives the label the row's leftover width, so the spacer and
               // button come after it.
               TextComposable.text(label, new WeightElement(1.0F, true), labelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, impl, 0, 0, 131064);
               Spacers.spacer(impl, MailScreensKt.paddingEachSideDefault(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14));
               // A click goes to activeAction while contentState.active is true, and to
               // inactiveAction otherwise.
               ContextsKt.button(contentState.active ? activeAction : inactiveAction, null, false, null, null, null, ComposableLambdas.composableLambda(-873877565, new ContentLambda(contentState, (byte)2), impl), impl, 805306368, 510);
               impl.endNode();
               // Each outcome opens a replace group with its own key. Switching progress between
               // null and set then replaces the group rather than reusing slots from the other
               // shape.
               if (contentState.progress != null) {
                  impl.startReplaceGroup(751096275);
                  boolean stateChanged = impl.changed(contentState);
                  Object remembered = impl.rememberedValue();
                  // The progress producer is rebuilt only when contentState changed or the slot is
                  // still empty; on other recompositions the remembered one is reused.
                  if (stateChanged || remembered == emptySlot) {
                     remembered = new DispatchTask4(contentState, (byte)28);
                     impl.updateRememberedValue(remembered);
                  }

                  ProgressIndicators.linear((ValueProducer)remembered, SizeModifiers.fillWidth(modifier, 1.0F), 0L, 0L, 0, 0.0F, null, impl, 48);
                  impl.endReplaceGroup();
               } else {
                  impl.startReplaceGroup(751262528);
                  impl.endReplaceGroup();
               }
            } else {
               // When nothing relevant changed, the previous output of this group is kept as it
               // is.
               impl.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            Composer host = (Composer)stateObject;
            HostContent hostContent = (HostContent)contentObject;
            ItemState hostLambda = (ItemState)alignmentObject;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldCompose;
            if ((changed & 3) != 2) {
               shouldCompose = true;
            } else {
               shouldCompose = false;
            }

            Composer impl = (Composer)composer;
            if (impl.shouldExecute(shouldCompose, changed & 1)) {
               AndroidComposeView view = host.view;
               // Two effects are remembered in consecutive slots and recreated only when the host
               // instance changes. Both are launched with the host's view.
               boolean hostChanged = impl.changedInstance(host);
               Object firstEffect = impl.rememberedValue();
               if (hostChanged || firstEffect == emptySlot) {
                  firstEffect = new AccessibilityLoopCoroutine(host, null, (byte)0);
                  impl.updateRememberedValue(firstEffect);
               }

               ActionRunner2.launchEffect(impl, (Function2)firstEffect, view);
               // This second read takes the next slot, so the two remember steps must keep their
               // order to stay paired with their values.
               boolean hostChangedAgain = impl.changedInstance(host);
               Object secondEffect = impl.rememberedValue();
               if (hostChangedAgain || secondEffect == emptySlot) {
                  secondEffect = new AccessibilityLoopCoroutine(host, null, (byte)1);
                  impl.updateRememberedValue(secondEffect);
               }

               ActionRunner2.launchEffect(impl, (Function2)secondEffect, view);
               // The host content is shown only after both effects are launched, with changed
               // flags 0.
               hostContent.show(view, hostLambda, impl, 0);
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
