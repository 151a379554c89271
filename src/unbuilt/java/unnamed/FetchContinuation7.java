/*
 * Continuation frame for SftpClient2.fetch. Its fields hold the suspended call's buffer, bytes,
 * URL, start time, error and stream across suspension. invokeSuspend stores the resumed result,
 * sets the sign bit of label and calls fetch again with this frame.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class FetchContinuation7 extends ContinuationImpl3 {

    public ByteArrayOutputStream buffer;
    public byte[] bytes;
    public String url;
    public long startTime;
    public Throwable error;
    public SftpClient stream;
    public Object result;
    public int label;
    public final SftpClient2 owner;

    public FetchContinuation7(SftpClient2 owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells fetch it is resuming this frame, not starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch((String)null, this);
    }
}
