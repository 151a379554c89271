/*
 * Callback contract in which implementers must supply onMeasure and onUpdate. By default, density
 * changes and refreshes both run onUpdate, retry is off, attach does nothing and the frame
 * duration comes from FrameTiming.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ViewCallbacks extends DensityListener {
   default boolean shouldRetry() {
      return false;
   }

   default void onAttach() {
      // Default: no operation
   }

   default long getFrameDuration() {
      return FrameTiming.DURATION;
   }

   // Called when density changes
   @Override
   default void onDensityChange() {
      onUpdate();
   }

   void onMeasure(@NonNull CoroutineScopeHolder scopeHolder, @NonNull LoadPhase phase, long deltaMillis);

   void onUpdate();

   default void onRefresh() {
      onUpdate();
   }
}
