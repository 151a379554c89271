/*
 * Holds a Compose State built by ObjectPools.createWrapper from the given producer.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class StateFlowHolder extends DelayKt2 implements ContextElement3 {
   public final State stateFlow;

   public StateFlowHolder(ValueProducer producer) {
      this.stateFlow = ObjectPools.createWrapper(producer);
   }
}
