/*
 * Resumption state for McpDisabledToolsRepository.setToolDisabled: invokeSuspend stores the
 * result, sets label's top bit and re-enters setToolDisabled with itself, null and false.
 */
package unnamed;

public final class InvokeContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final McpDisabledToolsRepository owner;

    public InvokeContinuation(McpDisabledToolsRepository mcpDisabledToolsRepository, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = mcpDisabledToolsRepository;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setToolDisabled(this, null, false);
    }
}
