package unnamed;

/** "hostkeys-prove-00@openssh.com" global request data: the host keys to prove. */
public final class HostKeysProve extends HostKeyListData {
    public HostKeysProve(BinaryBuffer buffer) {
        super(buffer);
    }
}
