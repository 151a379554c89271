package unnamed;

public interface CommonDefaults {
    /**
     * Interface fields are implicitly static and final, so this is one shared value.
     */
    ComposeKeys DEFAULT = ComposeKeys.keyTypeUnknownB;
    ComposeKeys COMPANION = DEFAULT;
    ComposeKeys Companion = DEFAULT;
    /** The same, as the keys screen's layouts read it. */
    ComposeKeys J = DEFAULT;
}
