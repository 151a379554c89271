package unnamed;

/**
 * The role of a mail folder, as IMAP names it (INBOX by name, the others by special-use
 * attribute). value orders folders: INBOX first, folders with no role last.
 */
public enum MailboxRole {
    INBOX(0),
    SENT(1),
    DRAFTS(2),
    ARCHIVE(3),
    STARRED(4),
    IMPORTANT(5),
    SPAM(6),
    TRASH(7),
    NONE(8);

    public final int value;

    MailboxRole(int value) {
        this.value = value;
    }
}
