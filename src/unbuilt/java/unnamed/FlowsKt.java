/*
 * Builds a single FlowCollectorTask over a varargs list of flows, using an empty set when none are
 * given and otherwise an iterable over the array, with the suspend overflow policy.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public abstract class FlowsKt {
   public static final int defaultConcurrency;

   static {
      defaultConcurrency = 0;
      DividerDefaults.systemProperty(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency");
   }

   public static final FlowCollectorTask flowOf(Flow... flows) {
      Iterable sources;
      if (flows.length == 0) {
         sources = EmptySetHolder.EMPTY_SET;
      } else {
         sources = new MultiSourceIterable(flows, (byte) 0);
      }

      OverflowPolicy overflow = OverflowPolicy.SUSPEND;
      return new FlowCollectorTask(sources, ye2.a, -2, overflow);
   }
}
