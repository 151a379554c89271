/*
 * Defines the channel packet for receive-window adjustments, with fixed event and command types, a
 * single adjust-window event type, and a handler supplied by the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ReceiveWindowAdjustPacket extends ChannelPacket {
    public ReceiveWindowAdjustPacket(Function2 desktopToolHandler) {
        super(ChannelEvent.RECEIVE_WINDOW_ADJUST, ByteUtils.singletonSet(ChannelEventType.ADJUST_WINDOW), CommandType.PARSED_PACKET, desktopToolHandler, 48);
    }
}
