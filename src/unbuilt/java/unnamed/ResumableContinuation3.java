/*
 * Holds the suspended state of StringHandler.handle: a saved String, IteratedItem and Iterator,
 * the state label and the last result. invokeSuspend records the result and re-enters handle with
 * a null string and this object, from which the method resumes.
 */
package unnamed;

import java.util.Iterator;

public final class ResumableContinuation3 extends ContinuationImpl3 {
    public String L$0;
    public IteratedItem L$1;
    public Iterator L$2;
    public int label;
    public final StringHandler owner;
    public Object result;

    public ResumableContinuation3(StringHandler this$owner, ContinuationImpl3 $completion) {
        super($completion);
        this.owner = this$owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspending method that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle((String) null, this);
    }
}
