package unnamed;

/** "hostkeys-00@openssh.com" global request data: the server's host keys. */
public final class HostKeysRequest extends HostKeyListData {
    public HostKeysRequest(BinaryBuffer buffer) {
        super(buffer);
    }
}
