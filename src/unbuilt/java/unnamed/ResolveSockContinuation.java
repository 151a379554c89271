/*
 * Holds the suspended state of DesktopManager.resolveSock: one saved RegexPattern local, the state
 * label and the last result. invokeSuspend records the result and re-enters resolveSock with null
 * arguments and this object, from which the method restores its place.
 */
package unnamed;

import sh.haven.core.local.DesktopManager;
import kotlin.coroutines.Continuation;

public final class ResolveSockContinuation extends ContinuationImpl3 {
    public RegexPattern L$0;
    public int label;
    public final DesktopManager manager;
    public Object result;

    public ResolveSockContinuation(DesktopManager this$0, Continuation $completion) {
        super($completion);
        this.manager = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspending method that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.manager.resolveSock(null, null, this);
    }
}
