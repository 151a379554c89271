/*
 * Continuation for DesktopToolHost.handle. invokeSuspend saves the resumed result and calls handle
 * again with itself, which resumes at the stored label.
 */
package unnamed;

public final class OwnerContinuation4 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final DesktopToolHost owner;

    public OwnerContinuation4(DesktopToolHost owner, ContinuationImpl3 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        return this.owner.handle(this);
    }
}
