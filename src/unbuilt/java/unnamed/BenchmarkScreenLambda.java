/*
 * Supplies composable slot content, plus one pointer handler, for screens driven by a single
 * MutableState; the variant byte fixed at construction chooses the behaviour. Most kinds read the
 * Boolean or String in state to pick an icon, label or field text. They either draw directly or
 * hand a remembered callback object bound to the same state to a button or text field, so clicks
 * and edits write back into the state that drives recomposition. Composable kinds receive the
 * Composer and its changed flags as their two arguments. Kind 19 instead receives a pointer change
 * and an offset.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Each instance is immutable once built: the caller chooses the kind once, and state is the only
 * data shared with the callbacks created inside invoke.
 */
public final class BenchmarkScreenLambda implements Function2 {
   /**
    * Selects the switch branch in invoke. Kinds 13 and 23 have no case of their own and fall to
    * the default branch, as does any other unlisted value.
    */
   public final byte variant;
   /**
    * Holds a Boolean for the arrow, icon and label kinds, a String for the text-field kinds and an
    * Offset for kind 19. Each branch casts to the type it expects, so a state holding another type
    * fails with ClassCastException.
    */
   public final MutableState state;

   public BenchmarkScreenLambda(MutableState state, byte variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // These shared values are fetched up front: the node constructor for the column layouts, the
      // base modifier that every size and padding chain starts from, and the sentinel that
      // rememberedValue returns when nothing is stored yet.
      NodeConstructor constructor = EmptySmallStringConstant.NODE_CONSTRUCTOR;
      Modifier modifier = ComposeUnits.INSTANCE;
      Object empty = ComposerSentinels.EMPTY;
      UnitHolder unit = UnitHolder.INSTANCE;
      MutableState state = this.state;
      switch(this.variant) {
      // Kind 0 builds a full-width column holding a title from a string resource and a full-width
      // text field that edits the String in state.
      case 0: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         // When shouldExecute reports that this group may be skipped, the else path calls
         // skipToGroupEnd, so the composer keeps the output from the last pass instead of emitting
         // it again. Every composable kind below follows this shape.
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier fillWidth = DimensionUtils.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy measurePolicy = ItemStateFactory.columnMeasurePolicy(ColorScheme.topArrangement, ComposeKeys.defaultHorizontalAlignment, impl, 0);
            // The composite key hash is folded from long to int before being stored in the node,
            // along with the locals and the modifier.
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materializeModifier(impl, fillWidth);
            // startReusableNode is paired with the endNode(true) at the end of this branch. On
            // first composition (inserting) the node is created from the constructor; otherwise
            // the existing node is reused.
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(constructor);
            } else {
               impl.useNode();
            }

            // The node is configured in a fixed order: measure policy, composition locals, key
            // hash, a unit step, then the materialized modifier.
            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignEnd, measurePolicy);
            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignCenter, locals);
            Integer boxedHash = keyHash;
            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStretch, boxedHash);
            ViewUtilsKt.emitUnit(impl);
            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStart, materialized);
            String title = NetworkUtils.getStringResource(impl, R.string.gpu_compute_benchmark);
            TextStyle style = TextStyleHolder.of(impl, LocalTextStyle.key).bodyStyle;
            long color = ColorValue.of(impl, LocalContentColor.key).textColor;
            // The title gets bottom padding of 12, which separates it from the text field below
            // it.
            TextComposable.text(title, MailScreensKt.paddingEachSideDefault(modifier, 0.0F, 0.0F, 0.0F, 12.0F, 7), color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl, 48, 0, 131064);
            String value = (String)state.getValue();
            Modifier fieldModifier = DimensionUtils.fillMaxWidth(modifier, 1.0F);
            // The SetStateAction is built only when the composer has nothing stored at this slot,
            // then cached, so later recompositions pass the same callback instance to the field.
            // state is not passed to changed here, so the cached callback stays bound to whichever
            // state was current when it was first created.
            Object onChange = impl.rememberedValue();
            if (onChange == empty) {
               onChange = new SetStateAction(state, (byte)21);
               impl.updateRememberedValue(onChange);
            }

            MathUtils.textField(value, (ResultCallback3)onChange, fieldModifier, false, false, null, null, CoroutineScopeProvider.inputPlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, impl, 12583344, 12582912, 8257400);
            // Closes the node opened by startReusableNode and keeps the composer's node nesting
            // balanced.
            impl.endNode(true);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kinds 1 and 2, like 14, 16, 18 and 22 below, are identical: each draws a drop-down arrow
      // whose direction follows the Boolean in state.
      case 1: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            DropdownArrowIcon.instance.drawDropdownArrow((Boolean)state.getValue(), null, impl, 384);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      case 2: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            DropdownArrowIcon.instance.drawDropdownArrow((Boolean)state.getValue(), null, impl, 384);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kind 3 is an icon button whose click handler is an ItemLambda bound to state, created once
      // per composition slot and then reused.
      case 3: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object onClick = impl.rememberedValue();
            if (onClick == empty) {
               onClick = new ItemLambda(state, (byte)13);
               impl.updateRememberedValue(onClick);
            }

            ContextsKt.iconButton((ValueProducer)onClick, null, false, null, null, null, ActionRunner2.toggleContent, impl, 805306374, 510);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kind 4 is a full-width labelled text field that edits the String in state, with a
      // remembered SetStateAction as its change handler.
      case 4: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            String value = (String)state.getValue();
            Modifier fieldModifier = DimensionUtils.fillMaxWidth(modifier, 1.0F);
            Object onChange = impl.rememberedValue();
            if (onChange == empty) {
               onChange = new SetStateAction(state, (byte)29);
               impl.updateRememberedValue(onChange);
            }

            MathUtils.textField(value, (ResultCallback3)onChange, fieldModifier, false, false, null, ActionRunner2.inputLabel, null, null, null, null, false, null, null, null, true, 0, 0, null, null, impl, 1573296, 12582912, 8257464);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kinds 5, 7, 8 and 12 repeat kind 3's icon-button shape. They differ only in the ItemLambda
      // kind passed in and the button content slot.
      case 5: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object onClick = impl.rememberedValue();
            if (onClick == empty) {
               onClick = new ItemLambda(state, (byte)11);
               impl.updateRememberedValue(onClick);
            }

            ContextsKt.iconButton((ValueProducer)onClick, null, false, null, null, null, ActionRunner2.actionContent, impl, 805306374, 510);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      case 6: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            String value = (String)state.getValue();
            Modifier fieldModifier = DimensionUtils.fillMaxWidth(modifier, 1.0F);
            // Unlike the plain remember blocks, this one is also rebuilt when the composer reports
            // that state changed. A different MutableState then gets a ValueLambda bound to it,
            // not to the old instance.
            boolean changed = impl.changed(state);
            Object onChange = impl.rememberedValue();
            if (changed || onChange == empty) {
               onChange = new ValueLambda(state, (byte)0);
               impl.updateRememberedValue(onChange);
            }

            MathUtils.textField(value, (ResultCallback3)onChange, fieldModifier, false, false, null, ActionRunner2.editLabel, null, null, null, null, false, null, null, null, true, 0, 0, null, null, impl, 1573248, 12582912, 8257464);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      case 7: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object onClick = impl.rememberedValue();
            if (onClick == empty) {
               // The handler for kind 7 is built with ItemLambda kind 15 and is paired with the
               // clearContent slot.
               onClick = new ItemLambda(state, (byte)15);
               impl.updateRememberedValue(onClick);
            }

            ContextsKt.iconButton((ValueProducer)onClick, null, false, null, null, null, ActionRunner2.clearContent, impl, 805306374, 510);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      case 8: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object onClick = impl.rememberedValue();
            if (onClick == empty) {
               onClick = new ItemLambda(state, (byte)3);
               impl.updateRememberedValue(onClick);
            }

            ContextsKt.iconButton((ValueProducer)onClick, null, false, null, null, null, ActionRunner2.resetContent, impl, 805306374, 510);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kind 9 is like kind 4, but its change handler is a ValueLambda, remembered without a
      // changed check.
      case 9: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            String value = (String)state.getValue();
            Modifier fieldModifier = DimensionUtils.fillMaxWidth(modifier, 1.0F);
            Object onChange = impl.rememberedValue();
            if (onChange == empty) {
               onChange = new ValueLambda(state, (byte)1);
               impl.updateRememberedValue(onChange);
            }

            MathUtils.textField(value, (ResultCallback3)onChange, fieldModifier, false, false, null, ActionRunner2.entryLabel, null, null, null, null, false, null, null, null, true, 0, 0, null, null, impl, 1573296, 12582912, 8257464);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kind 10 is an icon button whose remembered handler is an ActionLambda rather than an
      // ItemLambda.
      case 10: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object onClick = impl.rememberedValue();
            if (onClick == empty) {
               onClick = new ActionLambda(state, (byte)28);
               impl.updateRememberedValue(onClick);
            }

            ContextsKt.iconButton((ValueProducer)onClick, null, false, null, null, null, ActionRunner2.menuContent, impl, 805306374, 510);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kind 11 builds a column at natural width (the base modifier, not fillMaxWidth) holding a
      // title, an 8-unit spacer, and a text field with both a label and a placeholder.
      case 11: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            MeasurePolicy measurePolicy = ItemStateFactory.columnMeasurePolicy(ColorScheme.topArrangement, ComposeKeys.defaultHorizontalAlignment, impl, 0);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materializeModifier(impl, modifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(constructor);
            } else {
               impl.useNode();
            }

            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignEnd, measurePolicy);
            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignCenter, locals);
            Integer boxedHash = keyHash;
            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStretch, boxedHash);
            ViewUtilsKt.emitUnit(impl);
            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStart, materialized);
            String title = NetworkUtils.getStringResource(impl, R.string.cpu_compute_benchmark);
            TextStyle style = TextStyleHolder.of(impl, LocalTextStyle.key).bodyStyle;
            TextComposable.text(title, null, ColorValue.of(impl, LocalContentColor.key).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl, 0, 0, 131066);
            // spacerThenValue emits the spacer and also yields the state's value, which is cast to
            // String for the field.
            String value = (String)SpacerHelpers.spacerThenValue(modifier, 8.0F, impl, state);
            Modifier fieldModifier = DimensionUtils.fillMaxWidth(modifier, 1.0F);
            // As in kind 6, the handler is rebuilt when state differs from the one seen on the
            // last pass, so the ValueLambda writes into the current state object.
            boolean changed = impl.changed(state);
            Object onChange = impl.rememberedValue();
            if (changed || onChange == empty) {
               onChange = new ValueLambda(state, (byte)9);
               impl.updateRememberedValue(onChange);
            }

            MathUtils.textField(value, (ResultCallback3)onChange, fieldModifier, false, false, null, ActionRunner2.fieldLabel, ActionRunner2.fieldPlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, impl, 14156160, 12582912, 8257336);
            // Closes the node that startReusableNode opened for this column.
            impl.endNode(true);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      case 12: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object onClick = impl.rememberedValue();
            if (onClick == empty) {
               onClick = new ItemLambda(state, (byte)18);
               impl.updateRememberedValue(onClick);
            }

            ContextsKt.iconButton((ValueProducer)onClick, null, false, null, null, null, ActionRunner2.dismissContent, impl, 805306374, 510);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      case 14: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            DropdownArrowIcon.instance.drawDropdownArrow((Boolean)state.getValue(), null, impl, 384);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kind 15 is an icon button whose remembered handler is a ToggleLambda bound to state.
      case 15: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object onClick = impl.rememberedValue();
            if (onClick == empty) {
               onClick = new ToggleLambda(state, (byte)0);
               impl.updateRememberedValue(onClick);
            }

            ContextsKt.iconButton((ValueProducer)onClick, null, false, null, null, null, MaterialUiKt.iconContent, impl, 805306374, 510);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      case 16: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            DropdownArrowIcon.instance.drawDropdownArrow((Boolean)state.getValue(), null, impl, 384);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // In kind 17, the icon and label both follow the Boolean: true gives the collapse icon with
      // hide_charts, and false gives the expand icon with show_charts.
      case 17: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            ImageVector icon;
            if (((Boolean)state.getValue()).booleanValue()) {
               icon = CommonUtils.collapseIcon();
            } else {
               icon = VncIconsAndUtils.expandIcon();
            }

            int labelId;
            if (((Boolean)state.getValue()).booleanValue()) {
               labelId = R.string.hide_charts;
            } else {
               labelId = R.string.show_charts;
            }

            String label = NetworkUtils.getStringResource(impl, labelId);
            // The tint is the current content colour's icon tint at 0.55 alpha, and the icon is
            // sized to 20.
            long tint = ColorValues.copyWithAlpha(ColorValue.of(impl, LocalContentColor.key).iconTint, 0.55F);
            TextLabelComponents.iconWithLabel(icon, label, DimensionUtils.size(modifier, 20.0F), tint, impl, 384, 0);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      case 18: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            DropdownArrowIcon.instance.drawDropdownArrow((Boolean)state.getValue(), null, impl, 384);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kind 19 is not composable: first is a pointer change and second an offset. For example, a
      // stored offset of (10, 5) plus a delta of (3, -2) gives (13, 3). The change is consumed
      // first, so handlers that check consumption ignore it.
      case 19: {
         PointerInput change = (PointerInput)first;
         Offset delta = Offset.from(second);
         change.consume();
         List colors = TerminalScreenUtils.paletteColors;
         // Each offset is packed into a single long. plus combines the two packed pairs, and
         // writing the new Offset back into state notifies readers of it.
         long moved = Offset.plus(((Offset)state.getValue()).packedXY, delta.packedXY);
         state.setValue(new Offset(moved));
         return unit;
      }
      // Kind 20 is an icon button with a remembered OptionLambda handler.
      case 20: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object onClick = impl.rememberedValue();
            if (onClick == empty) {
               onClick = new OptionLambda(state, (byte)9);
               impl.updateRememberedValue(onClick);
            }

            ContextsKt.iconButton((ValueProducer)onClick, null, false, null, null, null, IconSourceD.buttonContent, impl, 805306374, 510);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kind 21 uses the same remembered OptionLambda pattern but is drawn as a floating action
      // button with its own content slot.
      case 21: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object onClick = impl.rememberedValue();
            if (onClick == empty) {
               onClick = new OptionLambda(state, (byte)10);
               impl.updateRememberedValue(onClick);
            }

            CoroutineLauncher.floatingButton((ValueProducer)onClick, null, null, 0L, 0L, null, IconSourceD.fabContent, impl, 12582918, 126);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      case 22: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            DropdownArrowIcon.instance.drawDropdownArrow((Boolean)state.getValue(), null, impl, 384);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // In kind 24, true shows the exit-fullscreen icon with exit_fullscreen, and false shows the
      // fullscreen icon with enter_fullscreen.
      case 24: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            ImageVector icon;
            if (((Boolean)state.getValue()).booleanValue()) {
               icon = TerminalUtils2.exitFullscreenIcon();
            } else {
               icon = SharedHelpers2.fullscreenIcon();
            }

            int labelId;
            if (((Boolean)state.getValue()).booleanValue()) {
               labelId = R.string.exit_fullscreen;
            } else {
               labelId = R.string.enter_fullscreen;
            }

            String label = NetworkUtils.getStringResource(impl, labelId);
            TextLabelComponents.iconWithLabel(icon, label, null, 0L, impl, 0, 12);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kind 25 is an icon button with an OptionLambda handler of kind 18 and a trailing content
      // slot.
      case 25: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object onClick = impl.rememberedValue();
            if (onClick == empty) {
               onClick = new OptionLambda(state, (byte)18);
               impl.updateRememberedValue(onClick);
            }

            ContextsKt.iconButton((ValueProducer)onClick, null, false, null, null, null, ShapeFactory.trailingContent, impl, 805306374, 510);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kinds 26 and 27 render the same thing. The label is always run_benchmark; only the icon
      // changes, showing stop while the Boolean is true and play while it is false.
      case 26: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            ImageVector icon;
            if (((Boolean)state.getValue()).booleanValue()) {
               icon = MutableStates.stopIcon();
            } else {
               icon = ThemeIcons.playIcon();
            }

            String label = NetworkUtils.getStringResource(impl, R.string.run_benchmark);
            TextLabelComponents.iconWithLabel(icon, label, null, 0L, impl, 0, 12);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      case 27: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            ImageVector icon;
            if (((Boolean)state.getValue()).booleanValue()) {
               icon = MutableStates.stopIcon();
            } else {
               icon = ThemeIcons.playIcon();
            }

            String label = NetworkUtils.getStringResource(impl, R.string.run_benchmark);
            TextLabelComponents.iconWithLabel(icon, label, null, 0L, impl, 0, 12);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // In kind 28, the icon and label both follow the Boolean, and the label uses literal strings
      // rather than resources: true gives the stop icon with "Stop Benchmark", and false gives the
      // benchmark icon with "GPU Benchmark".
      case 28: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            ImageVector icon;
            if (((Boolean)state.getValue()).booleanValue()) {
               icon = AppUtils.stopIcon();
            } else {
               icon = AppUtils.benchmarkIcon();
            }

            String label;
            if (((Boolean)state.getValue()).booleanValue()) {
               label = "Stop Benchmark";
            } else {
               label = "GPU Benchmark";
            }

            TextLabelComponents.iconWithLabel(icon, label, null, 0L, impl, 0, 12);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      // Kinds 13, 23 and any value past 28 reach this branch. It draws the same icon and label as
      // kind 28 but sizes the icon to 18.
      default: {
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         Composer impl = (Composer)composer;
         if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            ImageVector icon;
            if (((Boolean)state.getValue()).booleanValue()) {
               icon = AppUtils.stopIcon();
            } else {
               icon = AppUtils.benchmarkIcon();
            }

            String label;
            if (((Boolean)state.getValue()).booleanValue()) {
               label = "Stop Benchmark";
            } else {
               label = "GPU Benchmark";
            }

            TextLabelComponents.iconWithLabel(icon, label, DimensionUtils.size(modifier, 18.0F), 0L, impl, 384, 8);
            return unit;
         }

         impl.skipToGroupEnd();
         return unit;
      }
      }
   }
}
