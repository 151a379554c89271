/*
 * Continuation frame for TerminalSessionRepository.waitForConnectedSession. On resume it stores
 * the result, sets the sign bit of flags and re-enters the method with zero, this frame and null.
 */
package unnamed;

public final class ReadContinuation extends ContinuationImpl3 {
    public final TerminalSessionRepository owner;
    public String name;
    public long offset;
    public short port;
    public Object result;
    public int flags;

    public ReadContinuation(TerminalSessionRepository terminalSessionRepository, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = terminalSessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.waitForConnectedSession(0L, this, null);
    }
}
