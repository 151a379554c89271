package unnamed;

/**
 * Matches a pair in crossed order: the first argument is compared with getSecond and the second
 * with getFirst.
 */
public interface PairMatcher {
    default boolean matchesPair(Object first, Object second) {
        // A null first or second argument throws NullPointerException.
        return first.equals(getSecond()) && second.equals(getFirst());
    }

    Object getFirst();
    Object getSecond();
}
