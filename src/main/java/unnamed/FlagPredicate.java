package unnamed;

public interface FlagPredicate {
    /**
     * Tests a Helper against two boolean flags.
     */
    boolean test(Helper helper, boolean firstFlag, boolean secondFlag);

    /** The same test under the name some conditions call it by. */
    default boolean matches(Helper helper, boolean firstFlag, boolean secondFlag) {
        return test(helper, firstFlag, secondFlag);
    }
}
