/*
 * Resumption frame for LayoutNode2.compute. It records the resumed result and re-enters compute
 * with null arguments and itself.
 */
package unnamed;

public final class ComputeContinuation extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final LayoutNode2 this$0;

   public ComputeContinuation(LayoutNode2 owner, ContinuationImpl3 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit keeps the low bits of label intact.
      this.label |= -2147483648;
      return this.this$0.compute(null, null, null, this);
   }
}
