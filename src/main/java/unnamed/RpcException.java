package unnamed;

/** A tool call's failure with its JSON-RPC error code (-32602 invalid params, -32603 internal error). */
public class RpcException extends RuntimeException {
    public final int code;

    public RpcException(int code, String message) {
        super(message);
        this.code = code;
    }
}
