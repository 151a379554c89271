/*
 * Holds the suspended state of OrientationLookup.dispatchAll: L$0 to L$2 keep locals between
 * resumes, and label marks the resume point. On resume it stores the result, sets the sign bit of
 * label and calls dispatchAll again, passing itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class IteratingContinuation extends ContinuationImpl3 {
    public ValueHolder7 L$0;
    public ArrayList L$1;
    public Iterator L$2;
    public int label;
    public Object result;
    public final OrientationLookup this$0;

    public IteratingContinuation(OrientationLookup orientationLookup, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = orientationLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatchAll(null, null, this);
    }
}
