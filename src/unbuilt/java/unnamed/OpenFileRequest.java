package unnamed;

public final class OpenFileRequest extends FilterBase {
    /**
     * getClass() fails at once with a NullPointerException when function2 is null.
     */
    public OpenFileRequest(Function2 function2) {
        function2.getClass();
        super(Operation.OPEN_FILE, ByteUtils.setOf(SftpOp.SEND_OPEN_FILE), ChannelEventKind.LOCAL_COMMAND, function2, true);
    }
}
