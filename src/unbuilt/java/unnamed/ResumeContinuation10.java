/*
 * Coroutine continuation that stores the resumed result, sets the label's sign bit as a resume
 * marker, and re-enters the owner's sendEof with itself.
 */
package unnamed;

public final class ResumeContinuation10 extends ContinuationImpl3 {
	public Object result;
	public int label;
	public final ChannelForwarder owner;

	public ResumeContinuation10(ChannelForwarder owner, ContinuationImpl3 data) {
		super(data);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.sendEof(this);
	}
}
