/*
 * Resumes a suspended call: invokeSuspend stores the incoming value in result, sets the top bit of
 * resumeState, and calls owner.persistPasswordFlag(false, this) again, returning what that call
 * returns.
 */
package unnamed;

public final class ResumeCallbackContinuation extends ContinuationImpl3 {
    public Object result;
    public int resumeState;
    public final AppSettingsStore owner;

    public ResumeCallbackContinuation(AppSettingsStore settingsRepository, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        // 0x80000000 is the int sign bit, so after any resume resumeState is negative while its
        // lower bits are unchanged.
        this.resumeState |= 0x80000000;
        return owner.persistPasswordFlag(false, this);
    }
}
