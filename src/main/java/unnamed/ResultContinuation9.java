/*
 * Holds the state of CredentialExporter.exportAll across its suspensions. Its fields keep that
 * method's locals. invokeSuspend stores the resumed value, sets the sign bit of suspendState to
 * mark a resume, and re-enters exportAll with itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ResultContinuation9
extends ContinuationImpl3 {
    public final CredentialExporter owner;
    public Iterator iterator;
    public List collected;
    public Object result;
    public List items;
    public int suspendState;

    public ResultContinuation9(CredentialExporter credentialExporter, ContinuationImpl3 completion) {
        super(completion);
        this.owner = credentialExporter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.exportAll(this);
    }
}
