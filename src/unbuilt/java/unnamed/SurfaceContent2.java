/*
 * Composable content that lays out a full-size box and fills it with a background layer and then
 * the surface body. The box carries a key handler and a click handler that is created once and
 * kept for the life of the composition. Sheet visibility, read from visibilityState, is passed to
 * drawBackground; the other fields pass unchanged to surfaceBody.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent2 implements Function2 {
   /**
    * Handed to drawBackground together with contentBlock; contentBlock also goes to surfaceBody.
    */
   public final long startTime;
   public final ValueProducer contentBlock;
   public final SheetState visibilityState;
   public final InheritKey styleConfig;
   public final FloatReceiver textStyle;
   public final CoroutineScope colorScheme;
   public final ResultCallback3 shape;
   public final Modifier modifier;
   public final float elevation;
   public final boolean enabled;
   public final ScrollState3 contentColor;
   public final long cornerRadius;
   public final long backgroundColor;
   public final Function2 leadingContent;
   public final Function2 trailingContent;
   public final ComposableLambda tagKey;

   public SurfaceContent2(long startTime, ValueProducer contentBlock, SheetState visibilityState, InheritKey styleConfig, FloatReceiver textStyle, CoroutineScope colorScheme, ResultCallback3 shape, Modifier modifier, float elevation, boolean enabled, ScrollState3 contentColor, long cornerRadius, long backgroundColor, Function2 leadingContent, Function2 trailingContent, ComposableLambda tagKey) {
      this.startTime = startTime;
      this.contentBlock = contentBlock;
      this.visibilityState = visibilityState;
      this.styleConfig = styleConfig;
      this.textStyle = textStyle;
      this.colorScheme = colorScheme;
      this.shape = shape;
      this.modifier = modifier;
      this.elevation = elevation;
      this.enabled = enabled;
      this.contentColor = contentColor;
      this.cornerRadius = cornerRadius;
      this.backgroundColor = backgroundColor;
      this.leadingContent = leadingContent;
      this.trailingContent = trailingContent;
      this.tagKey = tagKey;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // skip composition unless the change flags require it
      boolean shouldRun;
      // For example, changed 2 gives 2 & 3 = 2, so shouldRun is false and the body runs only if
      // shouldExecute still agrees; 0, 1 or 3 make shouldRun true.
      if ((changed & 3) != 2) {
         shouldRun = true;
      } else {
         shouldRun = false;
      }

      int forceFlag = changed & 1;
      Composer composerImpl = (Composer)composer;
      if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
         Modifier boxModifier = MailScreensKt.withOnKey(DimensionUtils.FULL_SIZE, MailScreensKt.DEFAULT_KEY_HANDLER);
         Object remembered = composerImpl.rememberedValue();
         // No inputs are checked, so the click handler is built on first composition only and
         // reused afterwards.
         if (remembered == ComposerEmptySlot.EMPTY) {
            remembered = new NavigationNode((byte)21);
            composerImpl.updateRememberedValue(remembered);
         }

         boxModifier = ClickableModifiers.withHandler(boxModifier, false, (ResultCallback3)remembered);
         BoxLayoutSpec layoutSpec = ScrollDefaults.create(ComposeKeys.BOX_ALIGNMENT, false);
         int keyHash = AndroidHelpers.compositeKeyHash(composerImpl);
         CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
         Modifier appliedModifier = Broadcast.applyModifier(composerImpl, boxModifier);
         CommonDefaults.DEFAULT.getClass();
         composerImpl.startDefaults();
         // First composition creates the box node and recomposition reuses it; everything emitted
         // until endNode belongs to this box.
         if (composerImpl.getInserting()) {
            composerImpl.createNode(LayoutNode2.CONSTRUCTOR);
         } else {
            composerImpl.useNode();
         }

         ComposePreviewContent.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, layoutSpec);
         ComposePreviewContent.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, localScope);
         NodeSetter keySetter = ComposeKeys.layoutAlignStretch;
         // The composite key hash is written only when the node is new or the remembered value
         // differs, so recompositions with an unchanged hash skip the write.
         if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), keyHash)) {
            CodeHelpers.setAndBind(keyHash, composerImpl, keyHash, keySetter);
         }

         ComposePreviewContent.emitValue(composerImpl, ComposeKeys.layoutAlignStart, appliedModifier);
         SheetState sheetState = this.visibilityState;
         boolean sheetVisible;
         // Any sheet value other than Hidden counts as visible.
         if ((SheetState2)sheetState.swipeState.currentValue.getValue() != SheetState2.Hidden) {
            sheetVisible = true;
         } else {
            sheetVisible = false;
         }

         // Throws NullPointerException if styleConfig is null; its value is not otherwise read.
         this.styleConfig.getClass();
         long start = this.startTime;
         ValueProducer content = this.contentBlock;
         // The background is emitted before surfaceBody, so the body is laid over it inside the
         // box.
         SurfaceComposables.drawBackground(start, content, sheetVisible, composerImpl, 0);
         SurfaceComposables.surfaceBody(this.textStyle, this.colorScheme, content, this.shape, this.modifier, sheetState, this.elevation, this.enabled, this.contentColor, this.cornerRadius, this.backgroundColor, 0.0F, this.leadingContent, this.trailingContent, this.tagKey, composerImpl, 70);
         // Must pair with the createNode or useNode above.
         composerImpl.endNode();
      } else {
         // When shouldExecute declines, the slots written last time are kept as they are.
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
