/*
 * Saved state for a suspended readEtmPacket call on SshPacketCodec_2. Session, cache, buffer,
 * offset and length are kept across the suspension. On resumption, invokeSuspend stores the
 * result, flags label and re-enters readEtmPacket with this object.
 */
package unnamed;

public final class StateMachineContinuation2 extends ContinuationImpl3 {
    public n8 session;

    public HmacKey2 cache;

    public byte[] buffer;

    public int offset;

    public int length;

    public Object result;

    public int label;

    public final SshPacketCodec_2 owner;

    public StateMachineContinuation2(SshPacketCodec_2 owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws SocketException2 {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.readEtmPacket(null, null, this);
    }
}
