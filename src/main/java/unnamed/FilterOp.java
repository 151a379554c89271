package unnamed;

/** What an IMAP rule action does to a matching message. */
public enum FilterOp {
    MARK_READ,
    MARK_UNREAD,
    SET_FLAGGED,
    UNSET_FLAGGED,
    MOVE,
    DELETE
}
