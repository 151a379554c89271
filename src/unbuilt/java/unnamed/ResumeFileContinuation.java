/*
 * Keeps two callbacks, a file and an offset for ServiceHost.O across suspension; resuming stores
 * the result, sets the top bit of resumeState and re-enters O with this frame, nulls and a zero
 * offset.
 */
package unnamed;

import java.io.File;

public final class ResumeFileContinuation extends Continuation2 {
  public ResultCallback3 primaryCallback;
  public ResultCallback3 secondaryCallback;
  public File file;
  public long offset;
  public Object result;
  public int resumeState;
  public final ServiceHost owner;

  public ResumeFileContinuation(ServiceHost serviceHost, Continuation2 continuation2) {
    super(continuation2);
    this.owner = serviceHost;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.resumeState |= Integer.MIN_VALUE;
    return owner.O(null, null, 0L, null, this);
  }
}
