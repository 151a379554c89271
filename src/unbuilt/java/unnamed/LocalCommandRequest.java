package unnamed;

import java.util.Objects;

public final class LocalCommandRequest extends FilterBase {

    public LocalCommandRequest(DesktopToolHandler handler) {
        // A null handler throws at construction. The filter matches only SEND_REQUEST for
        // LOCAL_COMMAND.
        super(Operation.REQUEST, SetUtils.setOf(Command.SEND_REQUEST), ChannelEventKind.LOCAL_COMMAND, Objects.requireNonNull(handler), true);
    }
}
