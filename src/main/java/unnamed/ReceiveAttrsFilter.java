/*
 * Filter for the RECEIVE_ATTRS operation that handles parsed packets of the DELIVER_ATTRS kind
 * with handler.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ReceiveAttrsFilter extends FilterBase {
    public ReceiveAttrsFilter(Function2 handler) {
        super(Operation.RECEIVE_ATTRS, EnumSetUtil.setOf(SftpOp.DELIVER_ATTRS), ChannelEventKind.PARSED_PACKET, handler, true);
    }
}
