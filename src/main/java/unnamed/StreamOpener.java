package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sh.haven.rdp.RdpClient;

/** Where the RDP microphone's PCM goes: the session's client, while it has one. */
public final class StreamOpener implements Function1<Object, Object> {
    public final RdpSession session;

    public StreamOpener(RdpSession session) {
        this.session = session;
    }

    @Override
    public Object invoke(Object data) {
        RdpClient client = session.rdpClient;
        if (!session.closed && client != null) {
            client.pushMicrophonePcm((byte[]) data);
        }
        return Unit.INSTANCE;
    }
}
