/*
 * Continuation for UmlDesktop.process. Its fields hold local values across suspension points.
 * Resuming stores the result, sets label's sign bit and calls process again with this
 * continuation.
 */
package unnamed;

public final class FlowContinuation9 extends ContinuationImpl3 {
    public TailBuffer tailBuffer;
    public CoroutineStep step;
    public DisplayServer displayServer;
    public String text;
    public ValueHolder7 valueHolder;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final UmlDesktop outer;

    public FlowContinuation9(UmlDesktop umlDesktop, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.outer = umlDesktop;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks label so process can tell a resumed call apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.outer.process(null, 0, this);
    }
}
