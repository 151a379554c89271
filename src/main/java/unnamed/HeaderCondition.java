package unnamed;

/** A rule condition on one header of the message, named by name. */
public final class HeaderCondition implements BodyValue {
    public final String name;
    public final ConditionValue op;
    public final String value;

    public HeaderCondition(String name, ConditionValue op, String value) {
        this.name = name;
        this.op = op;
        this.value = value;
    }

    @Override
    public boolean isBody() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HeaderCondition)) return false;
        HeaderCondition o = (HeaderCondition) other;
        return name.equals(o.name) && op == o.op && java.util.Objects.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        return (name.hashCode() * 31 + op.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }
}
