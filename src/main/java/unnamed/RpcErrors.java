package unnamed;

/** Fails a tool call with its JSON-RPC error code. */
public final class RpcErrors {
    private RpcErrors() {
    }

    public static void fail(int code, String message) {
        throw new RpcException(code, message);
    }
}
