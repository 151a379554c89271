/*
 * Carries the saved state of a suspended DesktopManager.runCaptureScript call, with two String
 * locals kept across suspension. Resuming stores the result, sets label's sign bit and calls
 * runCaptureScript again with nulls and this object.
 */
package unnamed;

import sh.haven.core.local.DesktopManager;
import kotlin.coroutines.Continuation;

public final class CaptureScriptContinuation extends ContinuationImpl3 {
    public String L$0;
    public String L$1;
    public Object result;
    public int label;
    public final DesktopManager this$0;

    public CaptureScriptContinuation(DesktopManager desktopManager, Continuation continuation) {
        super(continuation);
        this.this$0 = desktopManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runCaptureScript(null, null, null, this);
    }
}
