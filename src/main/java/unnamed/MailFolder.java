package unnamed;

/**
 * One selectable mail folder of an account: its full path on the server, the name shown, the
 * count of unread messages and its role.
 */
public final class MailFolder {
    public final String fullName;
    public final String name;
    public final int unreadCount;
    public final MailboxRole role;

    /**
     * The callers pass null for the two values after unreadCount and a defaults mask last (the
     * shape of a Kotlin constructor with default arguments); neither is kept.
     */
    public MailFolder(String fullName, String name, int unreadCount, Object unusedA, Object unusedB, MailboxRole role, int defaultsMask) {
        this.fullName = fullName;
        this.name = name;
        this.unreadCount = unreadCount;
        this.role = role;
    }

    /** The folder's role. */
    public MailboxRole getType() {
        return role;
    }

    public boolean isInbox() {
        return role == MailboxRole.INBOX;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MailFolder)) return false;
        MailFolder o = (MailFolder) other;
        return fullName.equals(o.fullName) && name.equals(o.name) && unreadCount == o.unreadCount && role == o.role;
    }

    @Override
    public int hashCode() {
        return ((fullName.hashCode() * 31 + name.hashCode()) * 31 + unreadCount) * 31 + role.hashCode();
    }

    @Override
    public String toString() {
        return "MailFolder(fullName=" + fullName + ", name=" + name + ", unreadCount=" + unreadCount + ", role=" + role + ")";
    }
}
