package unnamed;

/**
 * SSH_MSG_USERAUTH_REQUEST "hostbased" method body (RFC 4252 section 9): algorithm, host key,
 * client host name, client user name, signature.
 */
public final class HostbasedAuth extends PacketBase {
    public SeqBlock algorithm, hostKey, clientHost, clientUser, signature;

    public HostbasedAuth(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        for (SeqBlock field : new SeqBlock[] {algorithm, hostKey, clientHost, clientUser, signature}) {
            field.writeTo(buffer);
        }
    }
}
