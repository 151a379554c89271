package unnamed;

public final class NotExpression implements FlagPredicate {
    public final FlagPredicate expression;

    public NotExpression(FlagPredicate flagPredicate) {
        flagPredicate.getClass();
        this.expression = flagPredicate;
    }

    @Override
    public final boolean test(Helper state, boolean value, boolean flag) {
        state.getClass();
        return !this.expression.test(state, value, flag);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotExpression)) {
            return false;
        }
        NotExpression not = (NotExpression) obj;
        if (!Objects2.areEqual(this.expression, not.expression)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.expression.hashCode();
    }

    public final String toString() {
        return "Not(expression=" + this.expression + ")";
    }
}
