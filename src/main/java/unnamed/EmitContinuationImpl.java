/*
 * Continuation for ReticulumFileSystem.stat. On resumption it stores the incoming value in result,
 * sets the sign bit of label, and calls owner.stat again with null and itself.
 */
package unnamed;

public final class EmitContinuationImpl extends ContinuationImpl3 {
    public String key;
    public Object result;
    public final ReticulumFileSystem owner;
    public int label;

    public EmitContinuationImpl(ReticulumFileSystem reticulumFileSystem, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = reticulumFileSystem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stat(null, this);
    }
}
