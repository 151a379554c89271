package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * The SFTP toolbar's storage-access button (kind 5), shown for a SAF profile: the open profile
 * (the one in the profile list whose id is the current id) becomes the target state's value, for
 * the page to ask the system's folder picker again for it.
 */
public final class RemoteCapture implements ValueProducer {
    public final ValueHolder5 profiles;
    public final MutableState currentId;
    public final MutableState target;
    public final byte kind;

    public RemoteCapture(ValueHolder5 profiles, MutableState currentId, MutableState target, byte kind) {
        this.profiles = profiles;
        this.currentId = currentId;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object id = this.currentId.getValue();
        for (Object item : (List) this.profiles.getValue()) {
            ConnectionProfile profile = (ConnectionProfile) item;
            if (Objects2.equals(profile.id, id)) {
                this.target.setValue(profile);
                break;
            }
        }
        return UnitHolder.INSTANCE;
    }
}
