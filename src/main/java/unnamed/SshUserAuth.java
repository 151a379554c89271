/*
 * Models a user-authentication request packet made of three length-prefixed strings followed by a
 * method-specific body held in delegate. The text of the third string is the method name, and it
 * decides which concrete type delegate must have, both when validating and when encoding.
 * setDelegate and reset set and clear the inherited initialized flag. encode writes the three
 * strings in a fixed order before the body.
 */
package unnamed;

public final class SshUserAuth extends PacketBase {
    /**
     * Must match the method name in request; a mismatch makes validate and encode fail with a
     * ClassCastException.
     */
    public PacketBase delegate;
    public LengthPrefixedString request;
    public LengthPrefixedString context;
    public LengthPrefixedString connection;

    public SshUserAuth(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    public final void reset() {
        request.text.getClass();
        this.initialized = false;
    }

    @Override
    public final void validate() {
        connection.getClass();
        context.getClass();
        request.getClass();
        String name = request.text;
        name.getClass();
        // The delegate's concrete type follows the authentication method name
        switch (name) {
            case "external-keyx":
                ((ExternalKeyxAuth) this.delegate).getClass();
                return;
            case "hostbased":
                ((HostbasedAuth) this.delegate).validate();
                return;
            case "none":
                ((SimpleAuthRequest) this.delegate).getClass();
                return;
            case "password":
                ((MessageHeader) this.delegate).validate();
                return;
            case "publickey":
                ((PublicKeyAuth) this.delegate).validate();
                return;
            case "keyboard-interactive":
                ((PayloadAuthRequest) this.delegate).validate();
                return;
            case "gssapi-with-mic":
                ((GssapiWithMicAuth) this.delegate).validate();
                return;
            case "gssapi-keyex":
                ((GssapiKeyexAuth) this.delegate).validate();
                return;
            case "gssapi":
                ((GssapiAuth) this.delegate).getClass();
                return;
            case "publickey-hostbound-v00@openssh.com":
                ((PublicKeyHostboundAuth) this.delegate).validate();
                return;
            // Any method name not listed above expects a CustomMethodAuth body.
            default:
                ((CustomMethodAuth) this.delegate).getClass();
                return;
        }
    }

    @Override
    public final void encode() {
        // Runs before any field is written. The order connection, context, request, then body is
        // the wire layout, so reordering these calls changes the encoded packet.
        beginEncode();
        connection.writeTo((BinaryBuffer) buffer);
        context.writeTo((BinaryBuffer) buffer);
        request.writeTo((BinaryBuffer) buffer);
        String name = request.text;
        name.getClass();
        // Uses the same name-to-type mapping as validate; a change here must be made there as
        // well.
        switch (name) {
            case "external-keyx":
                ((ExternalKeyxAuth) this.delegate).writeTo((BinaryBuffer) buffer);
                return;
            case "hostbased":
                ((HostbasedAuth) this.delegate).writeTo((BinaryBuffer) buffer);
                return;
            case "none":
                ((SimpleAuthRequest) this.delegate).writeTo((BinaryBuffer) buffer);
                return;
            case "password":
                ((MessageHeader) this.delegate).writeTo((BinaryBuffer) buffer);
                return;
            case "publickey":
                ((PublicKeyAuth) this.delegate).writeTo((BinaryBuffer) buffer);
                return;
            case "keyboard-interactive":
                ((PayloadAuthRequest) this.delegate).writeTo((BinaryBuffer) buffer);
                return;
            case "gssapi-with-mic":
                ((GssapiWithMicAuth) this.delegate).writeTo((BinaryBuffer) buffer);
                return;
            case "gssapi-keyex":
                ((GssapiKeyexAuth) this.delegate).writeTo((BinaryBuffer) buffer);
                return;
            case "gssapi":
                ((GssapiAuth) this.delegate).writeTo((BinaryBuffer) buffer);
                return;
            case "publickey-hostbound-v00@openssh.com":
                ((PublicKeyHostboundAuth) this.delegate).writeTo((BinaryBuffer) buffer);
                return;
            default:
                ((CustomMethodAuth) this.delegate).writeTo((BinaryBuffer) buffer);
                return;
        }
    }

    public final void setDelegate(PacketBase delegate) {
        // Marks the packet initialized; reset clears the flag again.
        this.initialized = true;
        this.delegate = delegate;
    }

    /** Writes through encode, this structure's write. */
    @Override
    protected void writeSeq() {
        encode();
    }
}
