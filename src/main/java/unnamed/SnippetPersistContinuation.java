/*
 * Holds the resume state of a suspended persistSnippet call on a DatabaseHolder. invokeSuspend
 * stores the result, sets the sign bit of label and calls persistSnippet again with this
 * continuation.
 */
package unnamed;

public final class SnippetPersistContinuation extends ContinuationImpl3 {

    public Object result;

    public final DatabaseHolder owner;

    public int label;

    public SnippetPersistContinuation(DatabaseHolder owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.persistSnippet(null, this);
    }
}
