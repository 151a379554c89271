package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.jvm.functions.Function1;

/**
 * runtime's MutableIntState under the name callers hold a counted or indexed int by (a selected
 * index, a result count, a scroll bound, an interaction count): every read and write is handed on
 * to a snapshot int state of the library (mutableIntStateOf), so it is observed as the library's is.
 */
public class IndexHolder implements IntPropertyState {
    public final MutableIntState state;

    public IndexHolder(int initial) {
        this.state = SnapshotIntStateKt.mutableIntStateOf(initial);
    }

    @Override
    public int getIntValue() {
        return state.getIntValue();
    }

    @Override
    public void setIntValue(int value) {
        state.setIntValue(value);
    }

    @Override
    public Integer getValue() {
        return state.getIntValue();
    }

    @Override
    public void setValue(int value) {
        state.setIntValue(value);
    }

    @Override
    public void setValue(Integer value) {
        state.setIntValue(value);
    }

    public int getIndex() {
        return state.getIntValue();
    }

    @Override
    public Integer component1() {
        return state.getIntValue();
    }

    @Override
    public Function1<Integer, kotlin.Unit> component2() {
        return state.component2();
    }

    @Override
    public String toString() {
        return "IndexHolder(value=" + state.getIntValue() + ")";
    }
}
