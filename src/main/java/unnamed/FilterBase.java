package unnamed;

import java.util.Objects;
import java.util.Set;
import kotlin.jvm.functions.Function2;

/**
 * One event of the SFTP client's state machine (draft-ietf-secsh-filexfer-02): the step it stands
 * for ({@link #operation}), the SFTP messages it accepts ({@link #ops}: an SSH_FXP_* request this
 * side sends, or a reply the server sends), where it comes from ({@link #kind}: a command of this
 * side, or a packet read from the channel) and the suspending handler that does the step's work
 * ({@link #handler}, a suspend lambda: its second argument is the continuation). A step with
 * {@link #needsSession} runs only once the server's VERSION has come.
 */
public abstract class FilterBase implements Event {
    /** The steps of the SFTP client, one per request it sends or reply it reads. */
    public enum Operation {
        RECEIVE_VERSION,
        OPEN_FILE,
        OPEN_DIR,
        READ_FILE,
        READ_DIR,
        WRITE_FILE,
        REQUEST,
        RECEIVE_HANDLE,
        RECEIVE_NAME,
        RECEIVE_ATTRS,
        RECEIVE_STATUS,
        /** SSH_FXP_INIT, the one step taken before the server's VERSION ({@link InitRequest}). */
        INIT,
    }

    /** {@link Operation}, as {@link ReceiveNameDelivery} names its step. */
    public static final class ChannelEventFilter {
        public static final Operation RECEIVE_NAME = Operation.RECEIVE_NAME;

        private ChannelEventFilter() {
        }
    }

    /** {@link SftpOp}, as {@link LocalCommandRequest} names its message. */
    public static final class Command {
        public static final SftpOp SEND_REQUEST = SftpOp.SEND_REQUEST;

        private Command() {
        }
    }

    /** {@link SftpOp}, as {@link ReadDirTool} names its message. */
    public static final class MessageKind {
        public static final SftpOp SEND_READDIR = SftpOp.SEND_READDIR;

        private MessageKind() {
        }
    }

    public final Operation operation;
    public final Set ops;
    public final ChannelEventKind kind;
    public final Function2 handler;
    public final boolean needsSession;

    protected FilterBase(Operation operation, Set ops, ChannelEventKind kind, Function2 handler, boolean needsSession) {
        this.operation = operation;
        this.ops = ops;
        this.kind = kind;
        // A null handler fails at construction, as a Kotlin non-null parameter does.
        this.handler = Objects.requireNonNull(handler, "handler");
        this.needsSession = needsSession;
    }

    @Override
    public String toString() {
        return operation + " " + ops + " (" + kind + ")";
    }
}
