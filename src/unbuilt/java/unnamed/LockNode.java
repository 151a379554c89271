package unnamed;

public final class LockNode {
	public static final LockNode SENTINEL = new LockNode(0);
	public volatile Thread ownerThread;
	public volatile LockNode next;

	public LockNode() {
		// The creating thread is recorded as owner; the sentinel never records one.
		WaitQueue.HELPER.putThread(this, Thread.currentThread());
	}

	// Builds a node without recording any thread, used for the sentinel.
	public LockNode(int marker) {
	}
}
