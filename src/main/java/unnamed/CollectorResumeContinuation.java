/*
 * Resumption object for dumpUi on a HavenUiToolHandler: invokeSuspend saves the incoming result,
 * sets the label's sign bit to flag a resume, and calls dumpUi again with itself.
 */
package unnamed;

public final class CollectorResumeContinuation extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final HavenUiToolHandler collector;

   public CollectorResumeContinuation(HavenUiToolHandler collector, ContinuationImpl3 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.dumpUi(this);
   }
}
