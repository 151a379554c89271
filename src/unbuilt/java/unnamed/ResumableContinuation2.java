/*
 * Resumes LayoutNode2.execute: it stores the result, sets label's sign bit to mark resumption, and
 * calls execute again with itself.
 */
package unnamed;

public final class ResumableContinuation2 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final LayoutNode2 node;

   public ResumableContinuation2(LayoutNode2 node, ContinuationImpl3 completion) {
      super(completion);
      this.node = node;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.node.execute(null, null, this);
   }
}
