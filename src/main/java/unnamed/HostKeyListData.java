package unnamed;

import java.util.ArrayList;

/** Global request data of the OpenSSH host key requests (PROTOCOL section 2.5): host key blobs to the end. */
public abstract class HostKeyListData extends PacketBase {
    public ArrayList<BinaryString> keys;

    protected HostKeyListData(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        for (BinaryString key : keys) {
            key.writeTo(buffer);
        }
    }
}
