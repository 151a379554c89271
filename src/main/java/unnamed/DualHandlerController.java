package unnamed;

public final class DualHandlerController extends PacketBase {
    public ChainStep firstHandler;
    public ChainStep secondHandler;
    /** An ECDSA signature's r and s: firstHandler and secondHandler once read. */
    public ChainStep r, s;
    public SegmentedBlob firstState;
    public SegmentedBlob secondState;

    @Override
    public final void checkHandlers() {
        // Throws NullPointerException if either handler is unset, so both must be assigned before
        // use.
        this.firstHandler.getClass();
        this.secondHandler.getClass();
    }

    @Override
    public final void activate() {
        // reset runs first, then both handlers attach to the same packet reader.
        reset();
        this.firstHandler.attach((BinaryBuffer) this.source);
        this.secondHandler.attach((BinaryBuffer) this.source);
    }

    @Override
    public final void deactivate() {
        // Only clears the flag; handlers stay attached.
        this.active = false;
    }

    public DualHandlerController(BinaryBuffer byteBufferReader) {
        super(byteBufferReader);
    }

    /** Writes through activate, this structure's write: the two mpints. */
    @Override
    protected void writeSeq() {
        activate();
    }
}
