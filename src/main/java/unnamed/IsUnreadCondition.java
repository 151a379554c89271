package unnamed;

/** A rule condition on whether the message is unread: it holds when that equals value. */
public final class IsUnreadCondition implements BodyValue {
    public final boolean value;

    public IsUnreadCondition(Boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IsUnreadCondition && value == ((IsUnreadCondition) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }
}
