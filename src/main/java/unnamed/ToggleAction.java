package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * kind 0 sends "" and clears the state. kind 1 sends 65505 and clears the state, but only while it
 * is true. Other kinds set the state to true and send TRUE.
 */
public final class ToggleAction implements ValueProducer {
    public final byte kind;
    public final ResultCallback3 callback;
    public final MutableState state;

    /** The other form under this name: the floating controls panel's cursor toggle (kind 1 flips keyList's choice). */
    public final KeyListState keyList;

    public ToggleAction(KeyListState keyList, byte b) {
        this.kind = b;
        this.callback = null;
        this.state = null;
        this.keyList = keyList;
    }

    public final Object produce() {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        if (this.keyList != null) {
            if (this.kind != 1) {
                throw new IllegalStateException("ToggleAction kind " + this.kind + " over a KeyListState is not in the build");
            }
            this.keyList.toggle();
            return unitHolder;
        }
        MutableState mutableState2 = this.state;
        ResultCallback3 function3 = this.callback;
        switch (this.kind) {
            case 0:
                function3.invoke("");
                mutableState2.setValue(Boolean.FALSE);
                break;
            case 1:
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    function3.invoke(65505);
                    mutableState2.setValue(Boolean.FALSE);
                }
                break;
            default:
                mutableState2.setValue(Boolean.TRUE);
                // The state is updated before the callback runs, so the callback already sees
                // true.
                function3.invoke(Boolean.TRUE);
                break;
        }
        return unitHolder;
    }

    /**
     * The terminal screen's form, over a flag alone (kind 0: Back leaves fullscreen; kind 1: the image
     * source chooser dismissed): the flag cleared as above, with nothing to send.
     */
    public ToggleAction(MutableState mutableState2, byte b) {
        this(NOTHING_SENT, mutableState2, b);
    }

    private static final ResultCallback3 NOTHING_SENT = value -> UnitHolder.INSTANCE;

    public ToggleAction(ResultCallback3 resultCallback3, MutableState mutableState2, byte b) {
        this.kind = b;
        this.callback = resultCallback3;
        this.state = mutableState2;
        this.keyList = null;
    }
}
