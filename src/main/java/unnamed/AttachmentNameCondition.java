package unnamed;

/** A rule condition on an attachment's file name. */
public final class AttachmentNameCondition implements BodyValue {
    public final ConditionValue op;
    public final String value;

    public AttachmentNameCondition(ConditionValue op, String value) {
        this.op = op;
        this.value = value;
    }

    @Override
    public boolean isSupported() {
        return true;
    }
    @Override
    public boolean equals(Object other) {
        return other instanceof AttachmentNameCondition && op == ((AttachmentNameCondition) other).op && java.util.Objects.equals(value, ((AttachmentNameCondition) other).value);
    }

    @Override
    public int hashCode() {
        return op.hashCode() * 31 + (value == null ? 0 : value.hashCode());
    }
}
