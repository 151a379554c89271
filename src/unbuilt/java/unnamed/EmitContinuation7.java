/*
 * Resumption state for PacketStream.decodeFrom: invokeSuspend stores the result, sets label's top
 * bit and calls decodeFrom again with itself.
 */
package unnamed;

public final class EmitContinuation7 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final PacketStream owner;

    public EmitContinuation7(PacketStream packetStream, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = packetStream;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR leaves the lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.decodeFrom(this);
    }
}
