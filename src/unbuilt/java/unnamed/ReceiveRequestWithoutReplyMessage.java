/*
 * A command state for a request that needs no reply. It reacts to DELIVER_REQUEST events on parsed
 * packets and passes the handler and 48 to the base.
 */
package unnamed;

public final class ReceiveRequestWithoutReplyMessage extends CommandState {

    public ReceiveRequestWithoutReplyMessage(RequestHandler handler) {
        super(
                ChannelEvent.RECEIVE_REQUEST_WITHOUT_REPLY,
                EnumSetUtil.of(ChannelEventType.DELIVER_REQUEST),
                CommandType.PARSED_PACKET,
                handler,
                48);
    }
}
