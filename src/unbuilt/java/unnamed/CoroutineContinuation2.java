/*
 * A continuation that resumes UmlDesktop.execute and keeps its label, result and a CoroutineStep
 * field between suspensions.
 */
package unnamed;

public final class CoroutineContinuation2 extends ContinuationImpl3 {
    public final UmlDesktop owner;
    public CoroutineStep next;
    public int label;
    public Object result;

    public CoroutineContinuation2(UmlDesktop umlDesktop, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = umlDesktop;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering execute with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
