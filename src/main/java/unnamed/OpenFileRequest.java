package unnamed;

public final class OpenFileRequest extends FilterBase {
    /**
     * A null function2 fails at once with a NullPointerException (FilterBase checks it).
     */
    public OpenFileRequest(Function2 function2) {
        super(Operation.OPEN_FILE, ByteUtils.setOf(SftpOp.SEND_OPEN_FILE), ChannelEventKind.LOCAL_COMMAND, function2, true);
    }
}
