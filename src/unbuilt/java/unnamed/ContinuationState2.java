/*
 * Holds the locals that ByteExchanger.exchange keeps across a suspension and, when resumed,
 * records the result and re-enters exchange with itself as the state.
 */
package unnamed;

/**
 * Suspension state for {@link ByteExchanger#exchange}.
 */
public final class ContinuationState2 extends ContinuationImpl3 {
    public String savedText;
    public byte[] savedBytes;
    public ExchangeSession savedSession;
    public int savedOffset;
    public int savedLength;
    public Object result;
    public int label;
    public final ByteExchanger owner;

    public ContinuationState2(ByteExchanger owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit tells exchange that this call resumes the saved state.
        label |= 0x80000000;
        return owner.exchange(this, null, null);
    }
}
