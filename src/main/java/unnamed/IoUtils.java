package unnamed;

import java.io.BufferedReader;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import ru.nsk.kstatemachine.statemachine.StateMachine;

/** kotlin.io's reader helpers under the code's name, and the SFTP state machine's builder. */
public final class IoUtils {
    private IoUtils() {
    }

    /** The reader's lines, iterable once. */
    public static ObjectCollection lineSequence(BufferedReader reader) {
        return new ObjectCollection(TextStreamsKt.lineSequence(reader));
    }

    /** Builds and starts the SFTP state machine that {@code init} defines (ClientHandler kind 26). */
    public static StateMachine openExclusiveSession(Function2 init) {
        return SftpStateMachineKt.buildSftpStateMachine(init);
    }
}
