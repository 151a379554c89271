/*
 * Holds a slider's value, range, step ticks and measured track and thumb sizes, and turns drag
 * deltas into values. moveTo converts a pixel delta into a thumb position bounded by half-thumb
 * margins and snaps it through StepSliderLayout.nearestStepValue. It then maps the position into
 * valueRange and either reports it through onValueChange or stores it. fraction gives the stored
 * value's place in the range, from 0 to 1.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SliderState implements DragTarget {
   public final int steps;
   public ResultCallback3 onValueChange;
   public ValueProducer onDone;
   public final FloatRange valueRange;
   public final boolean reverse;
   public boolean pendingSnap;
   public final ConnectionInfo rawValue;
   public final float[] tickFractions;
   public final ParcelableMutableInt horizontalTrackWidth;
   public final ParcelableMutableInt verticalTrackWidth;
   public final ParcelableMutableInt horizontalThumbWidth;
   public final ParcelableMutableInt verticalThumbWidth;
   public final Orientation orientation;
   public final MutableState isDragged;
   public final TransactionWrapper dragGesture;
   public final ConnectionInfo animatedStart;
   public final ConnectionInfo rawOffset;
   public final Tagged pressOffset;
   public final FlowSource dragInteraction;

   public SliderState(float initialValue, int steps, ValueProducer onValueChangeFinished, FloatRange valueRange) {
      this.steps = steps;
      this.onDone = onValueChangeFinished;
      this.valueRange = valueRange;
      this.rawValue = new ConnectionInfo(initialValue);
      // reverse is always true here, so setRawValue always clamps and snaps the values it stores.
      this.reverse = true;
      float[] fractions;
      if (steps == 0) {
         // With 0 steps there are no tick fractions.
         fractions = new float[0];
      } else {
         // evenly spaced tick positions including both ends
         int count = steps + 2;
         fractions = new float[count];
         for (int i = 0; i < count; i++) {
            // With steps 3 the count is 5 and the fractions are 0, 0.25, 0.5, 0.75 and 1.
            fractions[i] = (float)i / (steps + 1);
         }
      }

      this.tickFractions = fractions;
      this.horizontalTrackWidth = new ParcelableMutableInt(0);
      this.verticalTrackWidth = new ParcelableMutableInt(0);
      this.horizontalThumbWidth = new ParcelableMutableInt(0);
      this.verticalThumbWidth = new ParcelableMutableInt(0);
      this.orientation = Orientation.Horizontal;
      this.isDragged = StateFactory.mutableStateOf(Boolean.FALSE);
      this.dragGesture = new TransactionWrapper(this, (byte)28);
      FloatRange range = this.valueRange;
      float rangeStart = range.start;
      float span = range.endInclusive - rangeStart;
      float offset = Interpolation.lerp(0.0F, 0.0F, MathUtils.clamp(span == 0.0F ? 0.0F : (initialValue - rangeStart) / span, 0.0F, 1.0F));
      this.animatedStart = new ConnectionInfo(offset);
      this.rawOffset = new ConnectionInfo(0.0F);
      this.pressOffset = new Tagged(this, (byte)2);
      this.dragInteraction = new FlowSource();
   }

   @Override
   public final Object drag(SuspendBlock3 block, SessionCoroutineTask completion) {
      // Runs the block in a new scope and returns COROUTINE_SUSPENDED when the scope suspends,
      // otherwise the unit singleton.
      Object result = CommonUtils.withScope(new SuspendWorkCoroutine(this, block, null, (byte)7), completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitHolder.INSTANCE;
   }

   public final void moveTo(float delta) {
      float max;
      float min;
      if (this.orientation == Orientation.Vertical) {
         float trackWidth = this.verticalTrackWidth.getValue();
         ParcelableMutableInt thumbWidth = this.verticalThumbWidth;
         // The thumb's centre travels from half a thumb width to the track width minus half a
         // thumb width; track 300 and thumb 20 give 10 to 290. max never drops below 0, and min
         // never rises above max.
         max = Math.max(trackWidth - thumbWidth.getValue() / 2.0F, 0.0F);
         min = Math.min(thumbWidth.getValue() / 2.0F, max);
      } else {
         float trackWidth = this.horizontalTrackWidth.getValue();
         ParcelableMutableInt thumbWidth = this.horizontalThumbWidth;
         max = Math.max(trackWidth - thumbWidth.getValue() / 2.0F, 0.0F);
         min = Math.min(thumbWidth.getValue() / 2.0F, max);
      }

      ConnectionInfo start = this.animatedStart;
      float moved = start.getFloatValue() + delta;
      ConnectionInfo offset = this.rawOffset;
      // Any pending rawOffset is folded into the start position and then cleared, so it is applied
      // only once.
      start.setFloatValue(offset.getFloatValue() + moved);
      offset.setFloatValue(0.0F);
      float snapped = StepSliderLayout.nearestStepValue(start.getFloatValue(), this.tickFractions, min, max);
      FloatRange range = this.valueRange;
      float rangeStart = range.start;
      float rangeEnd = range.endInclusive;
      float span = max - min;
      // Maps the snapped pixel position back into the range: with min 10, max 290 and snapped 150
      // the fraction is 0.5, which is passed to lerp between the range ends. A zero span gives
      // fraction 0.
      float value = Interpolation.lerp(rangeStart, rangeEnd, MathUtils.clamp(span == 0.0F ? 0.0F : (snapped - min) / span, 0.0F, 1.0F));
      // An unchanged value produces no callback and no write.
      if (value == this.rawValue.getFloatValue()) {
         return;
      }

      ResultCallback3 callback = this.onValueChange;
      // A set onValueChange takes precedence: the value goes to it and rawValue is not written
      // here.
      if (callback != null) {
         callback.invoke(value);
         return;
      }

      this.setRawValue(value);
   }

   public final float fraction() {
      FloatRange range = this.valueRange;
      float rangeMin = range.start;
      float rangeMax = range.endInclusive;
      // The stored value is clamped first, so values outside the range give 0 or 1, and an empty
      // range gives 0.
      float value = MathUtils.clamp(this.rawValue.getFloatValue(), rangeMin, rangeMax);
      float divisor = rangeMax - rangeMin;
      return MathUtils.clamp(divisor == 0.0F ? 0.0F : (value - rangeMin) / divisor, 0.0F, 1.0F);
   }

   public final void setRawValue(float value) {
      if (this.reverse) {
         FloatRange range = this.valueRange;
         float rangeStart = range.start;
         float rangeEnd = range.endInclusive;
         // Clamping comes before snapping, so the value handed to nearestStepValue lies inside the
         // range.
         value = StepSliderLayout.nearestStepValue(MathUtils.clamp(value, rangeStart, rangeEnd), this.tickFractions, rangeStart, rangeEnd);
      }

      this.rawValue.setFloatValue(value);
   }
}
