package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.Collection;
import java.util.List;

import org.talrelix.terminal.KeyboardHandler;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusTargetNode;

/**
 * Selects one of several actions by kind. Any kind outside 0 to 6 falls to the list-insertion
 * branch.
 * Partial: kinds 5, 6 and the list insertion; the first commit's whole class, whose kinds 0-4
 * wait on names built nowhere yet, waits in src/unbuilt.
 */
public final class DispatchLambda implements ResultCallback3 {
    public final byte kind;
    public final int index;
    public final Object target;

    public DispatchLambda(int index, Object target, byte kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    @Override
    public Object invoke(Object input) {
        byte kind = this.kind;
        int position = 0;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object target = this.target;
        int index = this.index;
        switch(kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                throw new IllegalStateException("DispatchLambda kind " + kind + " is not in the build");
            case 5:
                ResultCallback3 callback = (ResultCallback3)target;
                ((Boolean)input).booleanValue();
                callback.invoke(index);
                return unit;
            case 6:
                Function2 handler = (Function2)target;
                Boolean flag = (Boolean)input;
                flag.booleanValue();
                handler.invoke(index, flag);
                return unit;
            default:
                // Inserts the whole collection at index. Per the List contract, an index above the
                // list's size throws IndexOutOfBoundsException.
                Collection collection = (Collection)target;
                return ((List)input).addAll(index, collection);
        }
    }

    /**
     * Same fields as the other constructor, with the target and index parameters swapped.
     */
    public DispatchLambda(Object target, int index, byte kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }
}
