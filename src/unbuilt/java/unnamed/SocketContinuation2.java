/*
 * Resumes PortForwardManager.handleConnection with this continuation, passing null or 0 for the
 * other arguments. The result and the sign-bit-flagged label are set first, and the socket, reader
 * and state fields are kept on this object between calls.
 */
package unnamed;

import java.net.Socket;

public final class SocketContinuation2 extends ContinuationImpl3 {
	public final PortForwardManager owner;
	public Object result;
	public int label;
	public int state;
	public Socket socket;
	public ShellSession reader;

	public SocketContinuation2(PortForwardManager owner, ContinuationImpl3 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.handleConnection(null, null, 0, null, this);
	}
}
