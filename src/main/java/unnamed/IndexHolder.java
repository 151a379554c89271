package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * An int kept in runtime's snapshot int state (mutableIntStateOf), under the name callers hold a
 * counted or indexed int by (a selected index, a result count, a scroll bound, an interaction
 * count): every read and write is handed on to {@link #state}, so it is observed as the library's
 * is. The accessors are plain methods, not those of MutableIntState, because the Kotlin callers
 * call them by their Java names (getIntValue, setIntValue).
 */
public class IndexHolder {
    public final MutableIntState state;

    public IndexHolder(int initial) {
        this.state = SnapshotIntStateKt.mutableIntStateOf(initial);
    }

    public int getIntValue() {
        return state.getIntValue();
    }

    public void setIntValue(int value) {
        state.setIntValue(value);
    }

    public Integer getValue() {
        return state.getIntValue();
    }

    public void setValue(int value) {
        state.setIntValue(value);
    }

    public int getIndex() {
        return state.getIntValue();
    }

    @Override
    public String toString() {
        return "IndexHolder(value=" + state.getIntValue() + ")";
    }
}
