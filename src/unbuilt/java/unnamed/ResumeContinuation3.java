/*
 * A suspension frame for SshPacketCodec.readPacket. On resume it stores the result, sets label's
 * top bit to mark a resumed frame, and calls readPacket again with this frame.
 */
package unnamed;

public final class ResumeContinuation3 extends ContinuationImpl3 {
    public long savedValue;
    public Object result;
    public int label;
    public final SshPacketCodec codec;

    public ResumeContinuation3(SshPacketCodec sshPacketCodec, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.codec = sshPacketCodec;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.codec.readPacket(this);
    }
}
