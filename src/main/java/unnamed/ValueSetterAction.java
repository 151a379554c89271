/*
 * Deferred action that writes a connection profile into a Compose state and then sets a second
 * state to false. The mode byte picks what is written: the profile's id or the profile object
 * itself.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ValueSetterAction implements ValueProducer {
    public final MutableState target;
    public final ConnectionProfile source;
    public final byte mode;
    public final MutableState flag;


    public ValueSetterAction(ConnectionProfile connectionProfile, MutableState targetState, MutableState flagState, byte useObservedState) {
        mode = useObservedState;
        source = connectionProfile;
        target = targetState;
        flag = flagState;
    }

    @Override
    public Object produce() {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // Mode 0 stores only source.id; any other mode value stores the whole profile. Both
        // branches then reset the flag state to false.
        switch (mode) {
            case 0:
                target.setValue(source.id);
                flag.setValue(false);
                break;
            default:
                target.setValue(source);
                flag.setValue(false);
                break;
        }
        // Returns the Unit singleton, since the action exists for its side effects.
        return unitHolder;
    }
}
