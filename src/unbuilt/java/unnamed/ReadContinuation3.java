/*
 * Resumes PortForwarder.forward with this continuation, after storing the result and setting
 * label's sign bit. An IOException from forward passes straight out of invokeSuspend.
 */
package unnamed;

import java.io.IOException;

public final class ReadContinuation3 extends ContinuationImpl3 {
   public final PortForwarder owner;
   public SuspendHandler sink;
   public Object result;
   public int label;

   public ReadContinuation3(PortForwarder owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws IOException {
	   this.result = result;
	   this.label |= Integer.MIN_VALUE;
	   return this.owner.forward(null, this);
   }
}
