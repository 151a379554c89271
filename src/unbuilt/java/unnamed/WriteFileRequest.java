package unnamed;

public final class WriteFileRequest extends FilterBase {

    public WriteFileRequest(DesktopToolHandler relayTarget) {
        // Filter for WRITE_FILE that matches only SftpOp.SEND_WRITE and relays to relayTarget.
        super(Operation.WRITE_FILE, ByteUtils.setOf(SftpOp.SEND_WRITE), ChannelEventKind.LOCAL_COMMAND, relayTarget, true);
    }
}
