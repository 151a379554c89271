/*
 * Suspension frame for HavenUiToolHandler.captureUi that keeps text, state, index and the resume
 * label between suspensions.
 */
package unnamed;

public final class FlowContinuation7 extends ContinuationImpl3 {
    public String text;
    public UiCaptureState state;
    public int index;
    public final HavenUiToolHandler owner;
    public int label;
    public Object result;

    public FlowContinuation7(HavenUiToolHandler caller, ContinuationImpl3 completion) {
        super(completion);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resume, and captureUi is re-entered with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.captureUi(null, this);
    }
}
