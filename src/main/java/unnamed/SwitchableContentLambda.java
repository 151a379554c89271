/*
 * Supplies composable content as a Function2 that takes a Composer and the changed flags. Variant
 * 5 lays out a column holding a text label with the current scale and a slider over the shared
 * MutableState. Slider changes go to an action that is built once from state. A separate finishing
 * action, built from callback and state, is passed to the slider as well. Any other variant throws
 * IllegalStateException.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.layout.TextAlignment;

/**
 * Runs one of several bodies chosen by variant. Partial: variant 5, the scale dialog's content
 * (MaterialUiKt.ProgressLabel: the scale over a slider); the whole class, with its other variants,
 * waits in src/unbuilt.
 */
public final class SwitchableContentLambda implements Function2 {
   /**
    * Chooses the body that invoke runs; only 5 has one here.
    */
   public final byte variant;
   public final ResultCallback3 callback;
   /**
    * Holds the scale as a Number, which is read twice in each run: once for the label and once for
    * the slider position.
    */
   public final MutableState state;

   public SwitchableContentLambda(ResultCallback3 callback, MutableState state, byte variant) {
      this.variant = variant;
      this.callback = callback;
      this.state = state;
   }

   /** The form the scale dialog builds it by: a plain Kotlin callback, taken as the callback it hands on to. */
   public SwitchableContentLambda(Function1 callback, MutableState state, byte variant) {
      // A callback that is already a ResultCallback3 is used as it is; any other Function1 is
      // wrapped through a method reference to its invoke.
      this(callback instanceof ResultCallback3 ? (ResultCallback3) callback : callback::invoke, state, variant);
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      byte variant = this.variant;
      Modifier modifier = ComposeUnits.INSTANCE;
      Object empty = ComposerEmptySlot.EMPTY;
      UnitHolder unit = UnitHolder.INSTANCE;
      MutableState state = this.state;
      ResultCallback3 callback = this.callback;
      switch (variant) {
         case 5: {
            Composer composer = (Composer) arg1;
            int changedFlags = (Integer) arg2;
            // The low two bits equal 2 when the caller reports that nothing changed, and then the
            // composer may skip this body through skipToGroupEnd.
            boolean shouldRun = (changedFlags & 3) != 2;
            int forced = changedFlags & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(shouldRun, forced)) {
               // Measure policy built from a spaced arrangement of 12 and start alignment; it is
               // emitted into the node opened below.
               MeasurePolicy column = ItemStateFactory.create(new SpacedArrangement(12.0F, true, new Preconditions((byte) 11)), ComposeKeys.startAlignLarge, impl, 6);
               int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
               Modifier resolved = Broadcast.resolveModifier(impl, modifier);
               // The node is opened before its properties are emitted and is closed by endNode
               // after the text and the slider. A new node is created only while inserting;
               // otherwise the existing node is reused.
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(AlignmentSpec.DEFAULT_SPEC);
               } else {
                  impl.useNode();
               }
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignEnd, column);
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignCenter, locals);
               Integer keyHashValue = keyHash;
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStretch, keyHashValue);
               ViewUtilsKt.emitUnit(impl);
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStart, resolved);
               // Rounds to one decimal place and adds a multiplication sign, so a state of 1.5
               // reads as 1.5×; the default locale decides the decimal separator.
               String scaleText = String.format("%.1f\u00d7",
                     Arrays.copyOf(new Object[]{Float.valueOf(((Number) state.getValue()).floatValue())}, 1));
               TextStyle textStyle = TextStyleHolder.of(impl, LocalTextStyle.INSTANCE).textStyle;
               HorizontalBias alignment = ComposeKeys.centerAlignLarge;
               TextComposable.Text(scaleText, new TextAlignment(alignment), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, impl, 0, 0, 131068);
               float current = ((Number) state.getValue()).floatValue();
               FloatRange range = new FloatRange(0.2F, 3.0F);
               // Remembered without a key, because it only captures state.
               Object onValueChange = impl.rememberedValue();
               if (onValueChange == empty) {
                  onValueChange = new SetStateAction(state, (byte) 0);
                  impl.updateRememberedValue(onValueChange);
               }
               ResultCallback3 onChange = (ResultCallback3) onValueChange;
               // Keyed on callback, so a new callback replaces the remembered finishing action
               // instead of leaving a stale one in use.
               boolean changed = impl.changed(callback);
               Object onFinished = impl.rememberedValue();
               if (changed || onFinished == empty) {
                  onFinished = new SettingsUpdateAction(callback, state, (byte) 20);
                  impl.updateRememberedValue(onFinished);
               }
               // The position is read from state on each run, so the slider follows the writes
               // made by onChange; the range is 0.2 to 3.0.
               StepSliderLayout.StepSlider(current, onChange, null, false, range, 27, (ValueProducer) onFinished, null, null, impl, 196656, 396);
               impl.endNode();
            } else {
               // When nothing changed, the node emitted earlier and its content are kept.
               impl.skipToGroupEnd();
            }
            return unit;
         }
         default:
            throw new IllegalStateException("SwitchableContentLambda variant " + variant + " is not in the build");
      }
   }
}
