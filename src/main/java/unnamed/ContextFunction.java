package unnamed;

import android.content.Context;

/** TlsCertificateManager's name for SystemActionLauncher (kind 4: the MCP server's TLS keystore directory). */
public final class ContextFunction implements ValueProducer {
    public final Context context;
    public final byte kind;

    public ContextFunction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        return new SystemActionLauncher(context, kind).produce();
    }
}
