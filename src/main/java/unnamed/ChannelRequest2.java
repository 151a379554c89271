/*
 * Builds one channel request packet from a channel number, a request type string, a flags value
 * and a type-specific body held in handler. The request type decides both how validate checks the
 * body and how encode writes it, so handler must be an instance of the class paired with that type
 * in the switches. setHandler and sendRequest install the body and raise pending, resetPending
 * clears it, and writeSeq serializes by calling encode. The header order matches an SSH channel
 * request: recipient channel, request name, one reply byte, then the request data.
 */
package unnamed;

public final class ChannelRequest2 extends PacketBase {
    /**
     * Type-specific body. Its runtime class must match request.text, for example an EnvRequest for
     * "env" and a DefaultPacketHandler for any unlisted type, or the casts below throw
     * ClassCastException.
     */
    public PacketBase handler;
    public long channel;
    public short flags;
    public LengthPrefixedString request;

    @Override
    public final void resetPending() {
        // Dereferences request and its text before clearing pending, so a packet with no request
        // type throws NullPointerException and stays pending.
        this.request.text.getClass();
        this.pending = false;
    }

    @Override
    public final void validate() {
        // Both getClass calls act as null checks on request and its text, so a missing type fails
        // here before any handler is touched.
        this.request.getClass();
        String requestType = this.request.text;
        requestType.getClass();
        switch(requestType) {
            case "exit-status":
                ((ExitStatusRequest)this.handler).getClass();
                break;
            case "x11":
                ((X11Request)this.handler).validate();
                break;
            case "pty-req":
                ((AnimationState2)this.handler).validate();
                break;
            case "exit-signal":
                ((MenuViewHolder)this.handler).validate();
                break;
            case "xon-xoff":
                ((ShortValueAction)this.handler).getClass();
                break;
            case "shell":
                ((ShellRequest)this.handler).getClass();
                break;
            case "exec":
                ((MenuActionItem)this.handler).validate();
                break;
            case "subsystem":
                ((SubsystemRequest)this.handler).validate();
                break;
            case "signal":
                ((PendingStateHandler)this.handler).validate();
                break;
            case "window-change":
                ((WindowChangeRequest)this.handler).getClass();
                break;
            case "x11-req":
                ((X11ForwardRequest)this.handler).validate();
                break;
            case "env":
                ((EnvRequest)this.handler).validate();
                break;
            // Unlisted request types fall back to DefaultPacketHandler. For several types the cast
            // plus getClass only checks presence and class, with no deeper validation.
            default:
                ((DefaultPacketHandler)this.handler).getClass();
        }

    }

    // Writes the channel id, the request type and the flag, then the type-specific data.
    @Override
    public final void encode() {
        // beginPacket comes first so the header and body go into the same packet. The channel,
        // request name and flags then come before the body, because the type-specific data can
        // only be read once the name is known.
        this.beginPacket();
        ((BinaryBuffer)this.buffer).writeUnsignedInt(this.channel);
        this.request.writeTo((BinaryBuffer)this.buffer);
        ((BinaryBuffer)this.buffer).writeByte(this.flags);
        String requestType = this.request.text;
        requestType.getClass();
        // Uses the same type-to-class pairs as validate, so both switches must be kept in step
        // when a request type is added.
        switch(requestType) {
            case "exit-status":
                ((ExitStatusRequest)this.handler).writeTo((BinaryBuffer)this.buffer);
                break;
            case "x11":
                ((X11Request)this.handler).writeTo((BinaryBuffer)this.buffer);
                break;
            case "pty-req":
                ((AnimationState2)this.handler).writeTo((BinaryBuffer)this.buffer);
                break;
            case "exit-signal":
                ((MenuViewHolder)this.handler).writeTo((BinaryBuffer)this.buffer);
                break;
            case "xon-xoff":
                ((ShortValueAction)this.handler).writeTo((BinaryBuffer)this.buffer);
                break;
            case "shell":
                ((ShellRequest)this.handler).writeTo((BinaryBuffer)this.buffer);
                break;
            case "exec":
                ((MenuActionItem)this.handler).writeTo((BinaryBuffer)this.buffer);
                break;
            case "subsystem":
                ((SubsystemRequest)this.handler).writeTo((BinaryBuffer)this.buffer);
                break;
            case "signal":
                ((PendingStateHandler)this.handler).writeTo((BinaryBuffer)this.buffer);
                break;
            case "window-change":
                ((WindowChangeRequest)this.handler).writeTo((BinaryBuffer)this.buffer);
                break;
            case "x11-req":
                ((X11ForwardRequest)this.handler).writeTo((BinaryBuffer)this.buffer);
                break;
            case "env":
                ((EnvRequest)this.handler).writeTo((BinaryBuffer)this.buffer);
                break;
            default:
                ((DefaultPacketHandler)this.handler).writeTo((BinaryBuffer)this.buffer);
        }

    }

    public final void setHandler(PacketBase handler) {
        // Marks the request as pending before storing the body. resetPending is the only method
        // here that clears the flag.
        this.pending = true;
        this.handler = handler;
    }

    public ChannelRequest2(BinaryBuffer buffer) {
        super(buffer);
    }

    /** Installs the body of the request; the name some builders use for setHandler. */
    public final void sendRequest(PacketBase handler) {
        setHandler(handler);
    }

    /** Writes through encode, this structure's write. */
    @Override
    protected void writeSeq() {
        encode();
    }
}
