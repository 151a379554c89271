/*
 * Each produce call returns UnitHolder.INSTANCE. Types 0, 1 and the fallback read list, index and
 * callback, so they need the five-argument constructor; the two-argument one leaves list and
 * callback null and index 0, which suits type 5 because it touches only the state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;

/**
 * Type 0 puts a KeyIdentifier at index, 1 puts AnyHardwareKey, and others put a TotpAuthMethod. The
 * updated list goes to the callback, then state is set false. Type 5 (a listing body's close,
 * SettingsScreenContent kind 0) clears the entry the state holds.
 */
public final class StateUpdateAction implements ValueProducer {
    public final byte type;
    public final List list;
    public final int index;
    public final ResultCallback3 callback;
    public final MutableState state;

    @Override
    public final Object produce() {
        byte type = this.type;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState state = this.state;
        ResultCallback3 callback = this.callback;
        int index = this.index;
        List list = this.list;
        switch (type) {
            case 0:
                // Working on a copy leaves the caller's list unchanged; set throws
                // IndexOutOfBoundsException unless 0 <= index < size, e.g. index 2 on a
                // two-element list.
                ArrayList identifierList = new ArrayList(list);
                identifierList.set(index, new KeyIdentifier(null));
                ConnectionFormKt.sendJoinedText(callback, identifierList);
                // The state turns false only after sendJoinedText has received the updated copy.
                state.setValue(Boolean.FALSE);
                return unitHolder;
            case 1:
                ArrayList hardwareKeyList = new ArrayList(list);
                hardwareKeyList.set(index, AnyHardwareKey.INSTANCE);
                ConnectionFormKt.sendJoinedText(callback, hardwareKeyList);
                state.setValue(Boolean.FALSE);
                return unitHolder;
            case 5:
                // Setting null rather than false is what sets type 5 apart; list, callback and
                // index are never read here.
                state.setValue(null);
                return unitHolder;
            default:
                ArrayList choiceList = new ArrayList(list);
                choiceList.set(index, new TotpAuthMethod(null));
                ConnectionFormKt.sendJoinedText(callback, choiceList);
                state.setValue(Boolean.FALSE);
                return unitHolder;
        }
    }

    public StateUpdateAction(MutableState state, byte type) {
        this(null, 0, null, state, type);
    }

    public StateUpdateAction(List list, int index, ResultCallback3 callback, MutableState state, byte type) {
        this.type = type;
        this.list = list;
        this.index = index;
        this.callback = callback;
        this.state = state;
    }
}
