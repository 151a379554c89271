/*
 * Suspension frame for SftpSession.readStream that keeps its input stream and resume label across
 * suspensions.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class StreamContinuation extends ContinuationImpl3 {
    public ByteArrayInputStream input;
    public final SftpSession owner;
    public int label;
    public Object result;

    public StreamContinuation(SftpSession caller, ContinuationImpl3 completion) {
        super(completion);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resume, and readStream is re-entered with this frame and
        // null arguments.
        this.label |= Integer.MIN_VALUE;
        return SftpSession.readStream(this.owner, null, null, this);
    }
}
