package unnamed;

/**
 * Reason why a notification was skipped.
 */
public enum NotificationSkipReason {
    /**
     * ordinal() follows this order, so adding a reason at the end keeps the existing values.
     */
    DISABLED,
    WRONG_CHANNEL,
    THROTTLED,
    NOT_NEWER,
    ALREADY_NOTIFIED
}
