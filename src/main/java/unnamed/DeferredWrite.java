package unnamed;

/**
 * Copies a group-exchange message's body, written into its own buffer, back into the message's
 * buffer after the type byte; the body must fill the rest of the message.
 */
public final class DeferredWrite extends TimedAction {
    public final StreamDecoder message;
    public final BinaryBuffer body;
    public final byte kind2;

    public DeferredWrite(long start, StreamDecoder message, BinaryBuffer body, byte kind) {
        super(start);
        this.message = message;
        this.body = body;
        this.kind2 = kind;
    }

    @Override
    public void draw(BinaryBuffer parent) {
        byte[] bytes = body.peekRemaining();
        long expected = message.data.size() - 1;
        if (bytes.length != expected) {
            JsonRpcErrors.sizeMismatch("raw(body)", expected, bytes.length);
        }
        parent.writeBytes(bytes);
    }
}
