/*
 * Holds the suspended state of the static ConnectionsViewModel.saveRecord call: invokeSuspend
 * records the resumed result, sets the sign bit of label and calls saveRecord again with four
 * nulls and itself. The name, hostEntry and session fields are not set here.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SaveRecordContinuation extends ContinuationImpl3 {
    public String name;
    public KnownHostEntry hostEntry;
    public SshSession session;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConnectionsViewModel.saveRecord(null, null, null, null, this);
    }

    public SaveRecordContinuation(Continuation continuation) {
        super(continuation);
    }
}
