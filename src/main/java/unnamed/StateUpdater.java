package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Partial: kinds 1 to 5, the callbacks of NetworkUtils.ProxyConfigSection's form (a variable
 * inserted at the cursor, the menu's open state, the command text and the two switches). The
 * first commit's whole StateUpdater, whose other kinds wait on names built nowhere yet, waits in
 * src/unbuilt; its kinds join these when they come in.
 */
public final class StateUpdater implements ResultCallback3 {
    public final byte kind;

    public final MutableState state;

    public StateUpdater(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * A value of the wrong type for the kind fails with ClassCastException. Where getClass() is
     * called, a null value fails before the state is touched.
     */
    @Override
        public final Object invoke(Object value) {
            byte kind = this.kind;
            MutableState state = this.state;
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            switch (kind) {
                case 1: {
                    String replacement = (String) value;
                    replacement.getClass();
                    EditableText logLine = (EditableText) state.getValue();
                    // The text between start and end goes to replaceRange with the
                    // replacement. The new selection is a collapsed cursor at start plus the
                    // replacement length, so start 2 with "XY" gives 4.
                    int start = SelectionEquality.getStart(logLine.selection);
                    int end = SelectionEquality.getEnd(logLine.selection);
                    String str = StringEdits.replaceRange(logLine.annotated.text, start, end, replacement).toString();
                    int cursor = replacement.length() + start;
                    state.setValue(new EditableText(4, str, FilledIconCache.of(cursor, cursor)));
                    return unitHolder;
                }
                case 2:
                    ((Boolean) value).getClass();
                    state.setValue(value);
                    return unitHolder;
                case 3:
                    value.getClass();
                    state.setValue((EditableText) value);
                    return unitHolder;
                case 4:
                    ((Boolean) value).getClass();
                    state.setValue(value);
                    return unitHolder;
                case 5:
                    ((Boolean) value).getClass();
                    state.setValue(value);
                    return unitHolder;
                default:
                    throw new IllegalStateException("StateUpdater kind " + kind + " waits in src/unbuilt");
            }
        }
}
