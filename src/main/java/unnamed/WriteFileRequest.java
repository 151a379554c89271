/*
 * Configures FilterBase with WRITE_FILE, a set built from SEND_WRITE, LOCAL_COMMAND, the given
 * relay function and true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class WriteFileRequest extends FilterBase {

    public WriteFileRequest(Function2 relayTarget) {
        super(Operation.WRITE_FILE, ByteUtils.setOf(SftpOp.SEND_WRITE), ChannelEventKind.LOCAL_COMMAND, relayTarget, true);
    }
}
