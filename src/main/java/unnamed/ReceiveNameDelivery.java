/*
 * Event filter for the RECEIVE_NAME channel filter that accepts only parsed-packet events of the
 * DELIVER_NAME operation and hands matches to the given two-argument handler.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ReceiveNameDelivery extends FilterBase {
    public ReceiveNameDelivery(final Function2 desktopToolHandler) {
        super(ChannelEventFilter.RECEIVE_NAME, ByteUtils.enumSetOf(SftpOp.DELIVER_NAME), ChannelEventKind.PARSED_PACKET, desktopToolHandler, true);
    }
}
