/*
 * Holds the state of a suspended ReticulumFileSystem.delete call. Resuming records the result,
 * sets the high bit of label and calls delete again, passing itself first, then null and false.
 */
package unnamed;

public final class FileSystemContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ReticulumFileSystem this$0;

    public FileSystemContinuation(ReticulumFileSystem reticulumFileSystem, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = reticulumFileSystem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.delete(this, null, false);
    }
}
