package unnamed;

/** SSH_FXP_STATUS: a request's status code (0 OK, 1 EOF, 2 no such file, 3 permission denied, ...) and message. */
public final class SftpStatusResponse implements VersionSpec {
    private final int requestId;
    public final int code;
    public final String message;

    public SftpStatusResponse(int requestId, int code, String message) {
        this.requestId = requestId;
        this.code = code;
        this.message = message;
    }

    @Override
    public int getRequestId() {
        return requestId;
    }
}
