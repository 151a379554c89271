package unnamed;

/** The first of the two choices StateResetAction kinds 1 and 2 write into a state. */
public final class DefaultChoice {
    public static final DefaultChoice INSTANCE = new DefaultChoice();

    private DefaultChoice() {
    }
}
