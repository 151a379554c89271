/*
 * Defines a local channel command for the SEND_WINDOW_ADJUST event that requires that message
 * event type and carries the given callback.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.functions.Function2;

public final class SendWindowAdjustRequest extends ChannelCommand {
    public SendWindowAdjustRequest(Function2 callback) {
        Set requires = at6.Q(MessageEventType.SEND_WINDOW_ADJUST);
        CommandType type = CommandType.LOCAL_COMMAND;
        super(ChannelEvent.SEND_WINDOW_ADJUST, requires, type, callback, 48);
    }
}
