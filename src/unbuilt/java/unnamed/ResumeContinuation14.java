/*
 * Suspension frame for ServiceHost.d: resuming stores the result, sets the top bit of resumeState
 * and calls d again with this frame, passing null for the other three arguments.
 */
package unnamed;

import org.json.JSONException;

public final class ResumeContinuation14 extends Continuation2 {
  public Object result;
  public int resumeState;
  public final ServiceHost owner;

  public ResumeContinuation14(ServiceHost owner, Continuation2 continuation2) {
    super(continuation2);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) throws JSONException {
    this.result = obj;
    this.resumeState |= Integer.MIN_VALUE;
    return owner.d(null, null, null, this);
  }
}
