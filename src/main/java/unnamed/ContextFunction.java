package unnamed;

import android.content.Context;

import java.io.File;

/** A value made from the app context; kind 4: the directory of the MCP server's TLS keystores. */
public final class ContextFunction implements ValueProducer {
    public final Context context;
    public final byte kind;

    public ContextFunction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        return new File(context.getFilesDir(), "mcp_tls");
    }
}
