package unnamed;

/**
 * Writes one of a certificate's length-prefixed lists (0 principals, 1 critical options,
 * 2 extensions) from the child buffer it was written into, when its size equals the stored count.
 */
public final class ChildWriteHandler extends TimedAction {
    public final OpenSshCertificate sizeSource;
    public final OpenSshCertificate target;
    public final BinaryBuffer reader;
    public final byte which;

    public ChildWriteHandler(OpenSshCertificate sizeSource, long position, OpenSshCertificate target, BinaryBuffer reader, byte which) {
        super(position);
        this.sizeSource = sizeSource;
        this.target = target;
        this.reader = reader;
        this.which = which;
    }

    @Override
    public final void draw(BinaryBuffer writer) {
        byte[] remaining = reader.peekRemaining();
        long expected;
        switch (which) {
            case 0: target.principalsBytes = remaining; expected = sizeSource.principalsLength; break;
            case 1: target.criticalOptionsBytes = remaining; expected = sizeSource.criticalOptionsLength; break;
            default: target.extensionsBytes = remaining; expected = sizeSource.extensionsLength; break;
        }
        if (remaining.length != expected) {
            JsonRpcErrors.lengthMismatch("raw(list)", expected, remaining.length);
        } else {
            writer.writeBytes(remaining);
        }
    }
}
