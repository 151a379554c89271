/*
 * Binds FilterBase to Operation.READ_FILE with a set holding SftpOp.SEND_READ, event kind
 * LOCAL_COMMAND, the given callback and the flag true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ReadFileCommand extends FilterBase {
    public ReadFileCommand(Function2 callback) {
        super(Operation.READ_FILE,
              ByteUtils.setOf(SftpOp.SEND_READ),
              ChannelEventKind.LOCAL_COMMAND,
              callback, true);
    }
}
