/*
 * Continuation for Dispatcher.processResume. pipeline keeps a local across suspension, and
 * invokeSuspend saves the result and re-enters processResume, which may throw DispatchException
 * through it.
 */
package unnamed;

public final class ResumeContinuation13 extends ContinuationImpl3 {
    public Dispatcher pipeline;
    public Object result;
    public int label;
    public final Dispatcher pipelineRef;

    public ResumeContinuation13(Dispatcher pipelineRef, ContinuationImpl3 $completion) {
        super($completion);
        this.pipelineRef = pipelineRef;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws DispatchException {
        this.result = $result;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        return this.pipelineRef.processResume(this);
    }
}
