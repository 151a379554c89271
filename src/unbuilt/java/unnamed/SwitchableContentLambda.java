/*
 * Supplies several small pieces of composable content behind one Function2, chosen by variant, all
 * sharing callback and state. Variants 0 to 7 take a Composer and the changed flags. Most of them
 * remember a SettingsUpdateAction built from callback and state with a tag of their own and pass
 * it to showOverlay. Variant 3 draws a labelled text field and variant 5 a scale label with a
 * slider. Every other variant treats arg1 as a pointer change and reports its horizontal position,
 * as a fraction of the parent width, through callback.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class SwitchableContentLambda implements Function2 {
   /**
    * Selects the branch in invoke; a value outside 0 to 7 takes the pointer branch instead of
    * failing.
    */
   public final byte variant;
   public final ResultCallback3 callback;
   /**
    * Holds a String for the overlay and text-field variants, a Number for the slider, and
    * LayoutCoordinates or null for the pointer branch.
    */
   public final MutableState state;

   public SwitchableContentLambda(ResultCallback3 callback, MutableState state, byte variant) {
      this.variant = variant;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      byte variant = this.variant;
      Modifier modifier = ComposeUnits.INSTANCE;
      Object empty = ComposerEmptySlot.EMPTY;
      // Always false, so each shouldRun is just whether the low two changed bits differ from 2.
      boolean defaultFlag = false;
      UnitHolder unit = UnitHolder.INSTANCE;
      MutableState state = this.state;
      ResultCallback3 callback = this.callback;
      // Each variant renders a different piece of composable content.
      switch (variant) {
         case 0: {
            Composer composer = (Composer) arg1;
            int changedFlags = (Integer) arg2;
            // The low two bits equal 2 when the caller reports unchanged arguments, and then the
            // composer may skip and keep its earlier output.
            boolean shouldRun = (changedFlags & 3) != 2 ? true : defaultFlag;
            int forced = changedFlags & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(shouldRun, forced)) {
               // The bitwise or makes both changed calls run every time; each call reads and
               // updates a composer slot, so short-circuiting would shift the slots on later runs.
               boolean changed = impl.changed(callback) | impl.changed(state);
               Object onClick = impl.rememberedValue();
               if (changed || onClick == empty) {
                  onClick = new SettingsUpdateAction(callback, state, (byte) 5);
                  impl.updateRememberedValue(onClick);
               }
               // The third argument depends on whether the state string is non-empty; the content
               // passed to showOverlay differs from variant to variant.
               ContextsKt.showOverlay((ValueProducer) onClick, null, !StringUtils.isEmpty((String) state.getValue()), null, null, null, CoroutineScopeProvider.emptyLambda, impl, 805306368, 506);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         // Same shape as variant 0, with its own action tag and content.
         case 1: {
            Composer composer = (Composer) arg1;
            int changedFlags = (Integer) arg2;
            boolean shouldRun = (changedFlags & 3) != 2 ? true : defaultFlag;
            int forced = changedFlags & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(shouldRun, forced)) {
               // Keyed only on callback, unlike variant 0, so a new state alone does not rebuild
               // the action.
               boolean changed = impl.changed(callback);
               Object onClick = impl.rememberedValue();
               if (changed || onClick == empty) {
                  onClick = new SettingsUpdateAction(callback, state, (byte) 6);
                  impl.updateRememberedValue(onClick);
               }
               ContextsKt.showOverlay((ValueProducer) onClick, null, !StringUtils.isEmpty((String) state.getValue()), null, null, null, CoroutineScopeProvider.placeholderLambda, impl, 805306368, 506);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         // The shouldRun check here leaves out defaultFlag but gives the same result.
         case 2: {
            Composer composer = (Composer) arg1;
            int changedFlags = (Integer) arg2;
            boolean shouldRun = (changedFlags & 3) != 2;
            int forced = changedFlags & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(shouldRun, forced)) {
               boolean changed = impl.changed(callback);
               Object onClick = impl.rememberedValue();
               if (changed || onClick == empty) {
                  onClick = new SettingsUpdateAction(callback, state, (byte) 8);
                  impl.updateRememberedValue(onClick);
               }
               ContextsKt.showOverlay((ValueProducer) onClick, null, ((String) state.getValue()).length() > 0, null, null, null, EmptyContent.INSTANCE, impl, 805306368, 506);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 3: {
            Composer composer = (Composer) arg1;
            int changedFlags = (Integer) arg2;
            boolean shouldRun = (changedFlags & 3) != 2 ? true : defaultFlag;
            int forced = changedFlags & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(shouldRun, forced)) {
               String value = (String) state.getValue();
               // The label is a string resource looked up through the composer, and the field is
               // given a full-width fraction of 1.0.
               String label = NetworkUtils.getStringResource(impl, 2131820800);
               Modifier fieldModifier = DimensionUtils.fillWidthFraction(modifier, 1.0F);
               Object onValueChange = impl.rememberedValue();
               // The text-change handler needs only state and is remembered once; the submit
               // action is rebuilt whenever callback changes.
               if (onValueChange == empty) {
                  onValueChange = new TextChangeLambda(state, (byte) 7);
                  impl.updateRememberedValue(onValueChange);
               }
               ResultCallback3 onChange = (ResultCallback3) onValueChange;
               boolean changed = impl.changed(callback);
               Object onSubmit = impl.rememberedValue();
               if (changed || onSubmit == empty) {
                  onSubmit = new SettingsUpdateAction(callback, state, (byte) 7);
                  impl.updateRememberedValue(onSubmit);
               }
               MathUtils.LabeledTextField(value, onChange, label, fieldModifier, false, false, 2, (ValueProducer) onSubmit, null, null, null, null, impl, 1575984, 3888);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            Composer composer = (Composer) arg1;
            int changedFlags = (Integer) arg2;
            boolean shouldRun = (changedFlags & 3) != 2 ? true : defaultFlag;
            int forced = changedFlags & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(shouldRun, forced)) {
               boolean changed = impl.changed(callback);
               Object onClick = impl.rememberedValue();
               if (changed || onClick == empty) {
                  onClick = new SettingsUpdateAction(callback, state, (byte) 16);
                  impl.updateRememberedValue(onClick);
               }
               ContextsKt.showOverlay((ValueProducer) onClick, null, !StringUtils.isEmpty((String) state.getValue()), null, null, null, ColorScheme.onSurface, impl, 805306368, 506);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            Composer composer = (Composer) arg1;
            int changedFlags = (Integer) arg2;
            boolean shouldRun = (changedFlags & 3) != 2;
            int forced = changedFlags & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(shouldRun, forced)) {
               // Builds a node that is opened with startReusableNode, created only while inserting
               // and reused otherwise, given its measure policy, locals, key hash and modifier,
               // and closed by endNode(true) after the text and the slider.
               MeasurePolicy column = ItemStateFactory.create(new SpacedArrangement(12.0F, true, new Preconditions((byte) 11)), ComposeKeys.startAlignLarge, impl, 6);
               int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
               Modifier resolved = Broadcast.resolveModifier(impl, modifier);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(AlignmentSpec.DEFAULT_SPEC);
               } else {
                  impl.useNode();
               }
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignEnd, column);
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStart, locals);
               Integer keyHashValue = keyHash;
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStretch, keyHashValue);
               ViewUtilsKt.emitUnit(impl);
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignCenter, resolved);
               // Rounds to one decimal place and adds a multiplication sign, so 1.5 reads as 1.5×;
               // the default locale decides the decimal separator.
               String scaleText = String.format("%.1f\u00d7",
                     Arrays.copyOf(new Object[]{Float.valueOf(((Number) state.getValue()).floatValue())}, 1));
               TextStyle textStyle = TextStyleHolder.of(impl, LocalTextStyle.INSTANCE).textStyle;
               HorizontalBias alignment = ComposeKeys.centerAlignLarge;
               TextComposable.Text(scaleText, new TextAlignment(alignment), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, impl, 0, 0, 131068);
               float current = ((Number) state.getValue()).floatValue();
               // The slider range is 0.2 to 3.0, and the position is read from state on each run.
               FloatRange range = new FloatRange(0.2F, 3.0F);
               Object onValueChange = impl.rememberedValue();
               if (onValueChange == empty) {
                  onValueChange = new SetStateAction(state, (byte) 0);
                  impl.updateRememberedValue(onValueChange);
               }
               ResultCallback3 onChange = (ResultCallback3) onValueChange;
               boolean changed = impl.changed(callback);
               Object onFinished = impl.rememberedValue();
               if (changed || onFinished == empty) {
                  onFinished = new SettingsUpdateAction(callback, state, (byte) 20);
                  impl.updateRememberedValue(onFinished);
               }
               StepSliderLayout.StepSlider(current, onChange, null, false, range, 27, (ValueProducer) onFinished, null, null, impl, 196656, 396);
               impl.endNode(true);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 6: {
            Composer composer = (Composer) arg1;
            int changedFlags = (Integer) arg2;
            boolean shouldRun = (changedFlags & 3) != 2 ? true : defaultFlag;
            int forced = changedFlags & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(shouldRun, forced)) {
               boolean changed = impl.changed(callback) | impl.changed(state);
               Object onClick = impl.rememberedValue();
               if (changed || onClick == empty) {
                  onClick = new SettingsUpdateAction(callback, state, (byte) 26);
                  impl.updateRememberedValue(onClick);
               }
               // Here the third argument is always false, and the remembered action is keyed on
               // both callback and state.
               ContextsKt.showOverlay((ValueProducer) onClick, null, false, null, null, null, ActionRunner2.primaryAction, impl, 805306368, 510);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         // Same shape as variant 6, except that the third argument depends on the state string.
         case 7: {
            Composer composer = (Composer) arg1;
            int changedFlags = (Integer) arg2;
            boolean shouldRun = (changedFlags & 3) != 2 ? true : defaultFlag;
            int forced = changedFlags & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(shouldRun, forced)) {
               boolean changed = impl.changed(callback) | impl.changed(state);
               Object onClick = impl.rememberedValue();
               if (changed || onClick == empty) {
                  onClick = new SettingsUpdateAction(callback, state, (byte) 27);
                  impl.updateRememberedValue(onClick);
               }
               ContextsKt.showOverlay((ValueProducer) onClick, null, !StringUtils.isEmpty((String) state.getValue()), null, null, null, ActionRunner2.secondaryAction, impl, 805306368, 506);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            // Pointer branch: arg1 must be a PointerInputChange, arg2 is not used, and the change
            // is consumed before anything is read.
            PointerInputChange sample = (PointerInputChange) arg1;
            sample.consume();
            List palette = TerminalScreenUtils.paletteColors;
            LayoutCoordinates coordinates = (LayoutCoordinates) state.getValue();
            LayoutCoordinates parent;
            float width;
            if (coordinates != null && (parent = coordinates.getParentCoordinates()) != null) {
               // The parent's width is taken from the high 32 bits of its packed size; when there
               // are no coordinates or no parent, it is 0.
               width = (int) (parent.getSize() >> 32);
            } else {
               width = 0.0F;
            }
            // A zero width is skipped, so the division below never divides by zero and nothing is
            // reported in that case.
            if (coordinates != null && width > 0.0F) {
               LayoutCoordinates parentCoordinates = coordinates.getParentCoordinates();
               // offsetX is the element's x inside its parent, read from the high 32 bits of
               // localPositionOf, which moves the pointer's local x into the parent's space.
               // Example: an element at x 50 in a parent 200 wide with the pointer at local x 30
               // gives (30 + 50) / 200 = 0.4.
               float offsetX = Float.intBitsToFloat((int) ((parentCoordinates != null ? parentCoordinates.localPositionOf(coordinates, 0L) : 0L) >> 32));
               // Report the pointer position as a fraction of the parent's width.
               callback.invoke((Float.intBitsToFloat((int) (sample.position >> 32)) + offsetX) / width);
            }
            return unit;
         }
      }
   }
}
