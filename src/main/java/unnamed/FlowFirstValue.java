package unnamed;

/** The no-value marker a flow's first-value wait starts from. */
public final class FlowFirstValue {
    public static final Object NO_VALUE = new Object();

    private FlowFirstValue() {
    }
}
