package unnamed;

/**
 * Options for the fuzzy scoring algorithm: the first match may not be weak, and full matches are boosted.
 */
public final class FuzzyScoreOptions {
    /**
     * There are no fields, so every instance equals every other and this one can stand for all of
     * them.
     */
    public static final FuzzyScoreOptions DEFAULT = new FuzzyScoreOptions();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FuzzyScoreOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes of the two fixed flags, false then true, so it is the same for every
        // instance.
        int hash = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        return "FuzzyScoreOptions(firstMatchCanBeWeak=false, boostFullMatch=true)";
    }
}
