package unnamed;

public interface FlagPredicate {
    /**
     * Tests a Helper against two boolean flags.
     */
    boolean test(Helper helper, boolean firstFlag, boolean secondFlag);
}
