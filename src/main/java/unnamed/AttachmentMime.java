/*
 * Immutable pair of a condition operation and a string that always reports itself supported.
 * equals compares the operation by identity and the string by equals, and hashCode combines both.
 */
package unnamed;

public final class AttachmentMime implements BodyValue {
    public final ConditionValue operation;
    public final String value;

    public AttachmentMime(ConditionValue operation, String value) {
        // getClass throws NullPointerException on a null operation, so every instance carries one.
        operation.getClass();
        this.operation = operation;
        this.value = value;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            boolean isEqual = (other instanceof AttachmentMime
                    && operation == ((AttachmentMime) other).operation
                    && value.equals(((AttachmentMime) other).value));
            return isEqual;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The operation's hash times 31 plus the value's hash, covering the same two fields equals
        // compares.
        return value.hashCode() + (operation.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AttachmentMime(op=" + operation + ", value=" + value + ")";
    }
}
