package unnamed;

import java.util.ArrayList;

/**
 * Holds the suspended state of a CallDispatcher.execute call between resumptions.
 */
public final class ResumableCall4 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final CallDispatcher owner;
    public String out;
    public Selectable call;
    public ArrayList aux;
    public boolean finished;

    public ResumableCall4(CallDispatcher owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering execute with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this, null, false);
    }
}
