package unnamed;

/** A rule condition on whether the message has attachments: it holds when that equals value. */
public final class HasAttachmentCondition implements BodyValue {
    public final boolean value;

    public HasAttachmentCondition(Boolean value) {
        this.value = value;
    }

    @Override
    public boolean isSupported() {
        return true;
    }
    @Override
    public boolean equals(Object other) {
        return other instanceof HasAttachmentCondition && value == ((HasAttachmentCondition) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }
}
