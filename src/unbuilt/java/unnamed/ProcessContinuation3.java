/*
 * Keeps a request, a string, a result and two ints across suspensions of UmlDesktop.process. It
 * resumes that call by passing itself back as the continuation.
 */
package unnamed;

public final class ProcessContinuation3 extends ContinuationImpl3 {
   public ProcessRequest L$0;
   public String L$1;
   public ProcessResult L$2;
   public int I$0;
   public int I$1;
   public Object result;
   public int label;
   public final UmlDesktop owner;

   public ProcessContinuation3(UmlDesktop owner, ContinuationImpl3 $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // On re-entry the leading ints and the trailing argument are passed as 0, 0 and null, and
      // the saved fields supply the real state.
      return this.owner.process(0, 0, this, null);
   }
}
