package unnamed;

/** The certified key of an sk-ssh-ed25519 certificate: the same body as {@link Ed25519SkKey}. */
public final class SplitPanelController extends Ed25519SkKey {
    public SplitPanelController(BinaryBuffer buffer) {
        super(buffer);
    }
}
