/*
 * Rule tying the RECEIVE_REQUEST event to the DELIVER_REQUEST and SEND_REQUEST_REPLY types,
 * PARSED_PACKET commands and the supplied handler.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ReceiveRequestEvent extends ChannelEventRule {
    public ReceiveRequestEvent (Function2 toolHandler) {
        super(ChannelEvent.RECEIVE_REQUEST, Arrays2.toSet(new ChannelEventType[] {ChannelEventType.DELIVER_REQUEST, ChannelEventType.SEND_REQUEST_REPLY}), CommandType.PARSED_PACKET, toolHandler, 48);
    }
}
