package unnamed;

/** The second of the two choices StateResetAction kinds 1 and 2 write into a state. */
public final class AlternateChoice {
    public static final AlternateChoice INSTANCE = new AlternateChoice();

    private AlternateChoice() {
    }
}
