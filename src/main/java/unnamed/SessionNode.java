package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A node as MultiFunction's kinds 21 and 22 see it: ready while attached, its state, where its
 * handlers come from and the ruler it reads.
 */
public class SessionNode {
    /** The handler running now and the one waiting to run next. */
    public interface Transport {
        Object currentHandler();

        Function1 nextHandler();
    }

    public boolean ready;
    public SessionState12 state;
    public Transport transport;
    public LineOffsetCalculator calculator;

    public boolean isReady() {
        return ready;
    }
}
