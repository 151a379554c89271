/*
 * Carries JsonParser.parse's suspended state and resumes that method with this object as its
 * continuation.
 */
package unnamed;

/**
 * Continuation shim for suspending {@link JsonParser} operations.
 */
public final class SuspendContinuation10 extends ContinuationImpl3 {
   public final JsonParser owner;
   public Object result;
   public int label;

   public SuspendContinuation10(JsonParser owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption by setting the top bit. parse gets null arguments and reads
      // its state from here.
      this.label |= Integer.MIN_VALUE;
      return this.owner.parse(null, null, null, this);
   }
}
