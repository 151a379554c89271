/*
 * Configures FilterBase for Operation.RECEIVE_HANDLE with a one-element set of
 * SftpOp.DELIVER_HANDLE, PARSED_PACKET events, the given handler and a true flag.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ReceiveHandleHandler extends FilterBase {
    public ReceiveHandleHandler(Function2 desktopToolHandler) {
        super(Operation.RECEIVE_HANDLE, ByteUtils.setOf(SftpOp.DELIVER_HANDLE), ChannelEventKind.PARSED_PACKET, desktopToolHandler, true);
    }
}
