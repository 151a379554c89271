package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * SSH_MSG_USERAUTH_REQUEST "gssapi-with-mic" method body (RFC 4462 section 3.2): uint32 count,
 * then that many mechanism OIDs.
 */
public final class GssapiWithMicAuth extends PacketBase {
    public List<SeqBlock> mechanisms = new ArrayList<>();

    public GssapiWithMicAuth(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeUnsignedInt(mechanisms.size());
        for (SeqBlock oid : mechanisms) {
            oid.writeTo(buffer);
        }
    }
}
