package unnamed;

/**
 * One condition of a mail rule. Conditions that read the message body or its attachments say so
 * through isBody (the body) or isSupported (attachments); isEmpty is false for every condition
 * that tests a value.
 */
public interface BodyValue {
    default boolean isBody() {
        return false;
    }

    default boolean isSupported() {
        return false;
    }

    default boolean isEmpty() {
        return false;
    }
}
