package unnamed;

import androidx.compose.runtime.MutableState;
import network.reticulum.channel.RawChannelReader;
import kotlin.Unit;

/**
 * A single Action whose effect is chosen by kind. The target and argument are cast to the types
 * that kind expects, so mismatched values throw ClassCastException.
 * Partial: kinds 4-7 (a Reticulum reader's ready callback, an option picked and its menu or dialog
 * closed, a terminal tab selected); the first commit's whole class, whose kinds 0-3 and first
 * constructor wait on names built nowhere yet, waits in src/unbuilt.
 */
public final class TaskRunnable2 implements ValueProducer {

    // Selects which action invoke() performs.
    public final byte kind;
    public final Object target;
    public final int index;
    public final Object argument;

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 4:
                return RawChannelReader.a((ResultCallback3) target, index, (RawChannelReader) argument);
            case 5: {
                ResultCallback3 callback = (ResultCallback3) target;
                MutableState state = (MutableState) argument;
                // The index is delivered before the state is cleared.
                callback.invoke(Integer.valueOf(index));
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 6: {
                TerminalViewModel terminalViewModel = (TerminalViewModel) target;
                ((MutableState) argument).setValue(Boolean.FALSE);
                terminalViewModel.selectTab(index);
                return unit;
            }
            case 0:
            case 1:
            case 2:
            case 3:
                throw new IllegalStateException("TaskRunnable2 kind " + kind + " is not in the build");
            // Handles kind 7 and any unknown kind.
            default: {
                ResultCallback3 callback = (ResultCallback3) target;
                ResultCallback3 visibilityCallback = (ResultCallback3) argument;
                callback.invoke(Integer.valueOf(index));
                visibilityCallback.invoke(Boolean.FALSE);
                return unit;
            }
        }
    }

    public TaskRunnable2(byte kind, int index, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.argument = argument;
    }
}
