/*
 * Resumption frame for ProfileRepository3.load. invokeSuspend stores the result, sets the sign bit
 * of state while keeping its lower bits, and calls load again with null and itself; a
 * JSONException from load passes straight through.
 */
package unnamed;

import org.json.JSONException;

public final class ResumeContinuation8 extends ContinuationImpl3 {
   public String tag;
   public Object result;
   public int state;
   public final ProfileRepository3 owner;

   public ResumeContinuation8(ProfileRepository3 owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws JSONException {
      this.result = result;
      this.state |= -2147483648;
      return this.owner.load(null, this);
   }
}
