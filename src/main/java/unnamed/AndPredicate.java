/*
 * Combines two FlagPredicate instances so that a test passes only when both match the same holder
 * and flags. The pair also defines value equality, hashing and a readable string form.
 */
package unnamed;

public final class AndPredicate implements FlagPredicate {
    public final FlagPredicate left;
    public final FlagPredicate right;

    public AndPredicate(FlagPredicate left, FlagPredicate right) {
        // Calling getClass() on a null argument throws NullPointerException, so neither side can
        // be null after construction.
        left.getClass();
        right.getClass();
        this.left = left;
        this.right = right;
    }

    @Override // unnamed.FlagPredicate
    public final boolean test(Helper typedHolder, boolean first, boolean second) {
        typedHolder.getClass();
        // The && short-circuits: when left rejects, right.matches is never called.
        return this.left.matches(typedHolder, first, second) && this.right.matches(typedHolder, first, second);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndPredicate)) {
            return false;
        }
        AndPredicate andPredicate = (AndPredicate) obj;
        if (!Objects2.areEqual(this.left, andPredicate.left)) {
            return false;
        }
        return Objects2.areEqual(this.right, andPredicate.right);
    }

    @Override
    public final int hashCode() {
        // Example: a left hash of 2 and a right hash of 5 gives 2 * 31 + 5 = 67.
        return this.right.hashCode() + (this.left.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "And(left=" + this.left + ", right=" + this.right + ")";
    }
}
