package unnamed;

public final class DualHandlerController extends PacketBase {
    public PacketHandler firstHandler;
    public PacketHandler secondHandler;
    public HandlerBinding firstBinding;
    public HandlerBinding secondBinding;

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
        this.firstHandler.attachTo((ByteBufferReader) this.packet);
        this.secondHandler.attachTo((ByteBufferReader) this.packet);
    }

    @Override
    public final void deactivate() {
        // Only clears the flag; handlers stay attached.
        this.active = false;
    }

    public DualHandlerController(ByteBufferReader byteBufferReader) {
        super(byteBufferReader);
    }
}
