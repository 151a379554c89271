package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The stream server's threads under the name SftpStreamServer gives them: LambdaDispatch's kinds
 * 19 (the accept loop) and 20 (one client's request).
 */
public final class TaggedTask implements Function0<Unit> {
    private final LambdaDispatch dispatch;

    public TaggedTask(SftpStreamServer server, Object value, byte kind) {
        this.dispatch = new LambdaDispatch(server, value, kind);
    }

    @Override
    public Unit invoke() {
        dispatch.produce();
        return Unit.INSTANCE;
    }
}
