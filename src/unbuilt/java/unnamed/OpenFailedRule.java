/*
 * PacketRule preset for the OPEN_FAILED channel event and the FAIL_OPEN event type; only the
 * handler varies.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class OpenFailedRule extends PacketRule {
    public OpenFailedRule(Function2 handler) {
        super(ChannelEvent.OPEN_FAILED, at6.Q(ChannelEventType.FAIL_OPEN), CommandType.PARSED_PACKET, handler, 32);
    }
}
