/*
 * ValueProducer that stores its SftpEntry into the given MutableState and returns Unit. Both id
 * branches make the same call, so the id doesn't change the effect.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Set;

public final class SetValueAction implements ValueProducer {
    public final byte id;
    public final SftpEntry track;
    public final MutableState state;

    public SetValueAction(SftpEntry sftpEntry, MutableState mutableState2, byte b) {
        this.id = b;
        this.track = sftpEntry;
        this.state = mutableState2;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        int i = this.id;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        SftpEntry sftpEntry = this.track;
        MutableState mutableState2 = this.state;
        switch (i) {
            case 0:
                Set set = MediaScreensKt.imageExtensions;
                mutableState2.setValue(sftpEntry);
                break;
            default:
                Set set2 = MediaScreensKt.imageExtensions;
                mutableState2.setValue(sftpEntry);
                break;
        }
        return unitHolder;
    }
}
