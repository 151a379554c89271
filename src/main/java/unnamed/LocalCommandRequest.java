/*
 * Configures a FilterBase for REQUEST operations on LOCAL_COMMAND events that match only
 * SEND_REQUEST; a null handler throws.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function2;

public final class LocalCommandRequest extends FilterBase {

    public LocalCommandRequest(Function2 handler) {
        super(Operation.REQUEST, ByteArrays.setOf(Command.SEND_REQUEST), ChannelEventKind.LOCAL_COMMAND, Objects.requireNonNull(handler), true);
    }
}
