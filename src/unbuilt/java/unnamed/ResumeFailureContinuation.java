/*
 * Holds SshChannel.drainTo's source, target and failure details across suspension; resuming stores
 * the result, sets the top bit of resumeState and calls drainTo again with this frame and a null
 * first argument.
 */
package unnamed;

public final class ResumeFailureContinuation extends Continuation2 {
  public DrainSource source;
  public DrainTarget target;
  public Throwable failure;
  public boolean isFailure;
  public Object result;
  public int resumeState;
  public final SshChannel owner;

  public ResumeFailureContinuation(SshChannel sshChannel, Continuation2 continuation2) {
    super(continuation2);
    this.owner = sshChannel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.resumeState |= Integer.MIN_VALUE;
    return owner.drainTo(null, this);
  }
}
