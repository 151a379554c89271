/*
 * Two-argument function whose behaviour is chosen by kind, with one shared instance per kind.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class TransitionFunction extends BaseComparator implements Function2 {
    public static final TransitionFunction FLOAT_INSTANCE = new TransitionFunction(2, (byte) 0);
    public static final TransitionFunction ENTER_EXIT_INSTANCE = new TransitionFunction(2, (byte) 1);
    public final byte kind;

    public TransitionFunction(int size, byte kind) {
        super(size);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                long j = ((ColorState) obj).value;
                long j2 = ((ColorState) obj2).value;
                Map map = Registry.entries;
                // For kind 0, the result is built from constants only, so every pair of ColorState
                // values gets the same spring spec with 0, 400 and the packed ColorState.
                return MaterialUiKt.springSpecDefault(0.0f, 400.0f, new ColorState(4294967297L), 1);
            default:
                wf2 initialState = (wf2) obj;
                wf2 targetState = (wf2) obj2;
                boolean z = true;
                // For kind 1, the result is true only when both states are the same value and that
                // value is PostExit. A PostExit-to-PostExit pair gives true, while any other pair,
                // including two identical non-PostExit states, gives false.
                if (initialState != targetState || targetState != wf2.PostExit) {
                    z = false;
                }
                return z;
        }
    }
}
