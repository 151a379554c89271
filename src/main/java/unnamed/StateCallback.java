package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Kind 1: gives the lazy list's library state (LazyListState) held by a ListScrollState. Kinds 7-9,
 * the widget configuration's options: 7 selects all groups (the group id state to null), 8 and 9
 * set the sort order state to SAVED_ORDER and RECENT_FIRST.
 */
public final class StateCallback implements Lambda0 {
    public final Object state;
    public final byte kind;
    /** A pending question's answer (allow, remember), which CallbackRegistry hands on. */
    public ComposeLambda16 onChange;

    public StateCallback(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                ((MutableState) state).setValue(null);
                return UnitHolder.INSTANCE;
            case 8:
                ((MutableState) state).setValue(SortOrder.SAVED_ORDER);
                return UnitHolder.INSTANCE;
            case 9:
                ((MutableState) state).setValue(SortOrder.RECENT_FIRST);
                return UnitHolder.INSTANCE;
            default:
                return ((ListScrollState) state).state;
        }
    }
}
