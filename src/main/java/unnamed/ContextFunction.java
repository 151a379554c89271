package unnamed;

import android.content.Context;
import java.io.File;

/** Kind 4: the folder under the app's files that holds the MCP server's encrypted TLS keystores. */
public final class ContextFunction implements ValueProducer {
    public final Context context;
    public final byte kind;

    public ContextFunction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new File(context.getFilesDir(), "mcp_tls");
    }
}
