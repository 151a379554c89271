package unnamed;

/** SSH_FXP_HANDLE: the handle an open or opendir request got. */
public final class SftpHandleResponse implements VersionSpec {
    private final int requestId;
    public final byte[] handle;

    public SftpHandleResponse(int requestId, byte[] handle) {
        this.requestId = requestId;
        this.handle = handle;
    }

    @Override
    public int getRequestId() {
        return requestId;
    }
}
