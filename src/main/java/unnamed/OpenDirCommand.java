/*
 * FilterBase preset for OPEN_DIR, matching SEND_OPEN_DIR as a local command.
 */
package unnamed;

public final class OpenDirCommand extends FilterBase {
    public OpenDirCommand(Function2 function2) {
        super(Operation.OPEN_DIR, EnumSetUtil.setOf(SftpOp.SEND_OPEN_DIR), ChannelEventKind.LOCAL_COMMAND, function2, true);
    }
}
