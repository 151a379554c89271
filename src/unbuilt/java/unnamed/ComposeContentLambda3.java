/*
 * Implements one two-argument invoke whose behaviour depends on switching_field, with each branch
 * casting the captured object and both arguments to the types it needs. Every branch except 1 is a
 * composable body: the first argument is the Composer, the second a change mask, and the body runs
 * only when shouldExecute allows, otherwise skipToGroupEnd is called. Branches 0 and 4 to 7 emit a
 * layout node in a fixed order: endNode, createNode on insert or useNode on reuse, then the
 * measure policy, the composition locals, the key hash and the materialized modifier, then the
 * child content. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.os.Build;
import android.view.SoundEffectConstants;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.Unit;

/**
 * Several two-argument lambdas sharing one class; switching_field selects the body
 * and this_invoke holds the captured value.
 */
public final class ComposeContentLambda3 implements Lambda2 {
   /**
    * Picks the branch in invoke; values 0 to 7 select specific bodies and anything else, negatives
    * included, the default ripple indicator box.
    */
   public final byte switching_field;
   /**
    * Captured object whose type depends on the branch, for example holder for 0 and 5,
    * AndroidComposeView for 1, MutableState for 7 and InteractionTracker for the default.
    */
   public final Object this_invoke;

   public ComposeContentLambda3(Object captured, byte variant) {
      this.switching_field = variant;
      this.this_invoke = captured;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte variant = this.switching_field;
      // These shared values are read once before the switch, and each branch uses only the ones it
      // needs.
      RowScopeImpl rowScope = RowScopeImpl.instance;
      Object empty = Composables.empty;
      NodeFactory nodeFactory = LayoutNodes.factory;
      Modifier.Companion baseModifier = Modifier.Companion;
      Unit unit = Unit.instance;
      Object captured = this.this_invoke;
      switch (variant) {
         case 0: {
            Composer handle = (Composer) first;
            int changed = ((Number) second).intValue();
            holder slot = (holder) captured;
            Integer flags = 6;
            // The low two bits decide skipping: a mask of 2 gives false, so the body may be
            // skipped, while 0, 1 or 3 give true; bit 0 becomes the force flag, so a mask of 3
            // yields shouldRun true and forceFlag 1.
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer composer = (Composer) handle;
            // When shouldExecute returns false, the else path calls skipToGroupEnd so the existing
            // group is kept as it is.
            if (composer.shouldExecute(shouldRun, forceFlag)) {
               // The chain starts from the shared fill-max-width modifier, pads it by the holder's
               // padding and passes it through heightIn with the minimum touch size.
               Modifier sized = SizeModifiers.heightIn(
                     PaddingModifiers.padding(SizeModifiers.fillMaxWidthModifier, slot.padding),
                     MaterialUiKt.minimumTouchSize, 0.0F, 2);
               float spacing = Spacing.small;
               Modifier wrapped = SharedHelpers.toWrappedState(
                     PaddingFactory.paddingHorizontalVerticalDefault(sized, 0.0F, 4.0F, 1));
               // Remembered-value pattern: the first composition finds the empty sentinel, creates
               // the semantics lambda and stores it, and later compositions reuse the stored
               // instance.
               Object semanticsBlock = composer.rememberedValue();
               if (semanticsBlock == empty) {
                  semanticsBlock = new SemanticsAction((byte) 13);
                  composer.updateRememberedValue(semanticsBlock);
               }
               Modifier modifier = SemanticsModifiers.semantics(wrapped, false, (Lambda1) semanticsBlock);
               HorizontalBias alignment = ColorTokens.centerAlignLarge;
               // The box policy is built from a SpacedArrangement of 4.0F and the large centre
               // alignment token.
               BoxLayout policy = BoxFactory.createBoxPolicy(
                     new SpacedArrangement(4.0F, true, new Preconditions((byte) 11)), alignment, composer, 54);
               int keyHash = AndroidHelpers.compositeKeyHash(composer);
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CloseUtils.materialize(composer, modifier);
               // The endNode, then createNode or useNode, order repeats in each layout branch;
               // createNode with the shared node factory runs only while the composer is
               // inserting.
               composer.endNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignEnd, policy);
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignCenter, locals);
               ComposeKey hashKey = ColorTokens.layoutAlignStretch;
               // The key hash is set only on insert or when the remembered value differs from it,
               // so an unchanged hash costs no write on recomposition.
               if (composer.getInserting() || !Equality.equalsValue(composer.rememberedValue(), keyHash)) {
                  NodeHelpers.setAndBind(keyHash, composer, keyHash, hashKey);
               }
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignStart, materialized);
               // An empty replaceable group with a fixed key is opened and closed before the
               // content renders.
               composer.startReplaceableGroup(-548182273);
               composer.endReplaceableGroup();
               // Content renders in the column scope with flags 6, after which the node is ended.
               slot.content.render(ColumnScopeImpl.instance, composer, flags);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            // Branch 1 is not composable: the first argument carries an int direction and the
            // second a boolean that reaches soundEffectFor only on API 31 and above, older devices
            // ignoring it.
            int direction = ((FocusDirectionValue) first).value;
            boolean backwards = (Boolean) second;
            Integer androidDirection = FocusDirections.toAndroidDirection(direction);
            // A direction with no Android counterpart yields null, and no sound is played.
            if (androidDirection != null) {
               int directionValue = androidDirection;
               int effect = Build.VERSION.SDK_INT >= 31
                     ? SoundEffectApi31.instance.soundEffectFor(directionValue, backwards)
                     : SoundEffectConstants.getContantForFocusDirection(directionValue);
               ((AndroidComposeView) captured).playSoundEffect(effect);
            }
            return unit;
         }
         case 2: {
            Composer handle = (Composer) first;
            int changed = ((Number) second).intValue();
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer composer = (Composer) handle;
            if (composer.shouldExecute(shouldRun, forceFlag)) {
               // Branches 2 and 3 differ only in the captured type, LabelHolder or ModelInfo; each
               // renders its label with nulls, zeros and false for the remaining arguments and the
               // same fixed mask.
               TextWidgets.render(((LabelHolder) captured).label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                     false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 3: {
            Composer handle = (Composer) first;
            int changed = ((Number) second).intValue();
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer composer = (Composer) handle;
            if (composer.shouldExecute(shouldRun, forceFlag)) {
               TextWidgets.render(((ModelInfo) captured).label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                     false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            Composer handle = (Composer) first;
            int changed = ((Number) second).intValue();
            SlotBundle slots = (SlotBundle) captured;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer composer = (Composer) handle;
            if (composer.shouldExecute(shouldRun, forceFlag)) {
               // The description string resource is read on each run and feeds both the changed
               // check and the semantics lambda.
               String description = Validation.stringResource(composer, 2131821841);
               Modifier slotModifier = (Modifier) slots.modifier;
               PaddingSpec padding = ComposeHelpers.paddingAll24;
               Modifier sized = SizeModifiers.sizeIn(slotModifier, 280.0F, 0.0F, 560.0F, 10);
               boolean descriptionChanged = composer.changed(description);
               Object semanticsBlock = composer.rememberedValue();
               // The semantics lambda is rebuilt when the description changed or nothing is
               // remembered yet, so a new string replaces the stale one.
               if (descriptionChanged || semanticsBlock == empty) {
                  semanticsBlock = new DbActionFunction(description, (byte) 15);
                  composer.updateRememberedValue(semanticsBlock);
               }
               // The size constraints apply to the slot's own modifier, and the semantics, built
               // on the base modifier, are chained after them with then.
               Modifier modifier = sized.then(SemanticsModifiers.semantics(baseModifier, false, (Lambda1) semanticsBlock));
               MeasurePolicy policy = BoxLayouts.measurePolicy(ColorTokens.topLeft, true);
               int keyHash = AndroidHelpers.compositeKeyHash(composer);
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CloseUtils.materialize(composer, modifier);
               composer.endNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignEnd, policy);
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignCenter, locals);
               ComposeKey hashKey = ColorTokens.layoutAlignStretch;
               if (composer.getInserting() || !Equality.equalsValue(composer.rememberedValue(), keyHash)) {
                  NodeHelpers.setAndBind(keyHash, composer, keyHash, hashKey);
               }
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignStart, materialized);
               // Content renders through ColumnMapHelper with the content lambda taken from the
               // slot bundle.
               ColumnMapHelper.render(0, (ContentLambda) slots.content, composer, true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            Composer handle = (Composer) first;
            int changed = ((Number) second).intValue();
            holder slot = (holder) captured;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer composer = (Composer) handle;
            if (composer.shouldExecute(shouldRun, forceFlag)) {
               // The row fills the full width, is padded by the holder's padding and passes
               // through heightBetween with 0.0F and the default row height.
               Modifier modifier = SharedHelpers.toWrappedState(SizeModifiers.heightBetween(
                     PaddingModifiers.padding(SizeModifiers.fillMaxWidth(baseModifier, 1.0F), slot.padding),
                     0.0F, SpacingDefaults.rowHeight, 1));
               float spacing = SpacingDefaults.itemSpacing;
               // Children are spaced by the default item spacing and aligned with
               // centerAlignSmall.
               SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new Preconditions((byte) 11));
               VerticalBias alignment = ColorTokens.centerAlignSmall;
               ContentLambda content = slot.content;
               MeasurePolicy policy = LayoutFactory.createLayout(arrangement, alignment, composer, 54);
               int keyHash = AndroidHelpers.compositeKeyHash(composer);
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CloseUtils.materialize(composer, modifier);
               composer.endNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignEnd, policy);
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignCenter, locals);
               ComposeKey hashKey = ColorTokens.layoutAlignStretch;
               if (composer.getInserting() || !Equality.equalsValue(composer.rememberedValue(), keyHash)) {
                  NodeHelpers.setAndBind(keyHash, composer, keyHash, hashKey);
               }
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignStart, materialized);
               // Content renders in the row scope with flags 6, after which the node is ended.
               content.render(rowScope, composer, 6);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 6: {
            Composer handle = (Composer) first;
            int changed = ((Number) second).intValue();
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer composer = (Composer) handle;
            if (composer.shouldExecute(shouldRun, forceFlag)) {
               // Branch 6 lays out the BitmapTool's content in the row scope with the default
               // horizontal arrangement and only the base modifier.
               ArrangementSpec arrangement = Arrangements.defaultHorizontal;
               VerticalBias alignment = ColorTokens.centerAlignSmall;
               ContentBlock content = ((BitmapTool) captured).content;
               MeasurePolicy policy = LayoutFactory.createLayout(arrangement, alignment, composer, 54);
               int keyHash = AndroidHelpers.compositeKeyHash(composer);
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CloseUtils.materialize(composer, baseModifier);
               composer.endNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignEnd, policy);
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignCenter, locals);
               ComposeKey hashKey = ColorTokens.layoutAlignStretch;
               if (composer.getInserting() || !Equality.equalsValue(composer.rememberedValue(), keyHash)) {
                  NodeHelpers.setAndBind(keyHash, composer, keyHash, hashKey);
               }
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignStart, materialized);
               content.render(rowScope, composer, 6);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 7: {
            Composer handle = (Composer) first;
            int changed = ((Number) second).intValue();
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer composer = (Composer) handle;
            if (composer.shouldExecute(shouldRun, forceFlag)) {
               Object semanticsBlock = composer.rememberedValue();
               if (semanticsBlock == empty) {
                  semanticsBlock = new PathSchema((byte) 22);
                  composer.updateRememberedValue(semanticsBlock);
               }
               Modifier modifier = SemanticsModifiers.semantics(baseModifier, false, (Lambda1) semanticsBlock);
               // The state is read on every run, so the Lambda2 it holds is fetched fresh and
               // invoked inside the box; reading it during composition means a change to the state
               // recomposes this body.
               StateHolder2 state = (MutableState) captured;
               MeasurePolicy policy = BoxLayouts.measurePolicy(ColorTokens.topLeft, false);
               int keyHash = AndroidHelpers.compositeKeyHash(composer);
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CloseUtils.materialize(composer, modifier);
               composer.endNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignEnd, policy);
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignCenter, locals);
               ComposeKey hashKey = ColorTokens.layoutAlignStretch;
               if (composer.getInserting() || !Equality.equalsValue(composer.rememberedValue(), keyHash)) {
                  NodeHelpers.setAndBind(keyHash, composer, keyHash, hashKey);
               }
               ComposeSetter.emitValue(composer, ColorTokens.layoutAlignStart, materialized);
               NodeHelpers.invokeAndSet(0, (Lambda2) state.getValue(), composer, true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            Composer handle = (Composer) first;
            int changed = ((Number) second).intValue();
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer composer = (Composer) handle;
            if (composer.shouldExecute(shouldRun, forceFlag)) {
               // The default branch emits a box with no content, tagged indicatorRipple, clipped
               // to the indicator shape token and given an indication driven by the captured
               // InteractionTracker.
               BoxLayouts.box(IndicationModifiers.indication(
                     ClipModifiers.clip(MaterialUiKt.withDataTag(baseModifier, "indicatorRipple"),
                           ShapeLookup.fromToken(ActionRunner2.indicatorShape, composer)),
                     (InteractionTracker) captured,
                     DefaultSpecs.create(0.0F, 7, 0L, false)), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
