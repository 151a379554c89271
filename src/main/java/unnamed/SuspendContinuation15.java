/*
 * Carries the suspended state of SftpClient.openRead between resumptions: invokeSuspend stores the
 * resumed result, sets the sign bit of flags, and calls openRead again with this object.
 */
package unnamed;

public final class SuspendContinuation15 extends ContinuationImpl3 {

    public Object result;
    public int label;
    public int flags;

    public String nameArg;
    public SftpClient stepOwner;

    public String pathArg;
    public CoroutineStep sink;

    public PendingRequest helper;
    public final SftpClient owner;

    public SuspendContinuation15(SftpClient sftpClient, ContinuationImpl3 con2) {
        super(con2);
        this.owner = sftpClient;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.openRead(null, this);
    }
}
