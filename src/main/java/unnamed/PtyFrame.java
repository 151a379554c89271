package unnamed;

/** TaskRunner2's name for a Frame read on the PTY input pump. */
public final class PtyFrame extends Frame {
    public PtyFrame(int type, byte[] payload) {
        super(type, payload);
    }
}
