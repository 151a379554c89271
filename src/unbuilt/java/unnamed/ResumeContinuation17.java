/*
 * Continuation object for TaskRunner.run. invokeSuspend stores the resumed result, sets the top
 * bit of state, and calls run again with itself and a null first argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResumeContinuation17 extends ContinuationImpl3 {
    public int label;

    public Object result;

    public String name;
    public int state;

    public final TaskRunner owner;

    public Function1 callback;

    public String tag;

    public ResumeContinuation17(TaskRunner owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
