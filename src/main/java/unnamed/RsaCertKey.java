package unnamed;

/** An "ssh-rsa" key body (RFC 4253 6.6): mpint e, mpint n; the same reader as {@link TerminalTabsPresenter}. */
public final class RsaCertKey extends TerminalTabsPresenter {
    public RsaCertKey(BinaryBuffer buffer) {
        super(buffer);
    }

    /** e, the first mpint. */
    public ChainStep getExponent() { return leftPresenter; }

    /** n, the second mpint. */
    public ChainStep getModulus() { return rightPresenter; }
}
