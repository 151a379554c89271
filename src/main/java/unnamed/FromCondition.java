package unnamed;

/** A rule condition on the sender. */
public final class FromCondition implements BodyValue {
    public final ConditionValue op;
    public final String value;

    public FromCondition(ConditionValue op, String value) {
        this.op = op;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FromCondition && op == ((FromCondition) other).op && java.util.Objects.equals(value, ((FromCondition) other).value);
    }

    @Override
    public int hashCode() {
        return op.hashCode() * 31 + (value == null ? 0 : value.hashCode());
    }
}
