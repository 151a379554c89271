package unnamed;

// Error reported when the user denies a request.
public final class UserDeniedException extends RpcException {
    public UserDeniedException(String detail) {
        // The code is always -32000. A null detail makes concat throw NullPointerException.
        super(-32000, "User denied: ".concat(detail));
    }
}
