/*
 * Filter that passes parsed DELIVER_STATUS packets, during status receipt, to the given block.
 */
package unnamed;

public final class DeliverStatusFilter
extends FilterBase {
    public DeliverStatusFilter(Function2 block) {
        super(Operation.RECEIVE_STATUS, ByteUtils.setOf(SftpOp.DELIVER_STATUS), ChannelEventKind.PARSED_PACKET, block, true);
    }
}
