package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public abstract class ImapFolderUtils {
    // Parses a message id made of a folder and a uid separated by a space.
    public static Pair2 parseMessageId(String str) {
        str.getClass();
        // Finds the space that separates the folder from the uid: the last one, as a folder's name may hold spaces.
        int i = StringUtils.lastIndexOfChar(' ', 0, 6, str);
        // The space may not be the first or last character, so both parts are non-empty. For
        // example, "INBOX 42" gives folder "INBOX" and uid 42.
        if (i <= 0 || i >= str.length() - 1) {
            Logger4.throwIllegalArgumentValue("Malformed IMAP message id: ".concat(str));
            return null;
        }
        // The uid must be a base-10 long. Any other text is rejected instead of defaulting.
        Long uid = IntParser.parseLong(10, str.substring(i + 1));
        if (uid == null) {
            Logger4.throwIllegalArgumentMessage("Malformed IMAP message id (uid): ".concat(str));
            return null;
        }
        Pair2 messageId = new Pair2(str.substring(0, i), uid);
        return messageId;
    }

    // INBOX is matched by name (case-insensitive) before the special-use
    // attributes are consulted.
    public static MailboxRole folderRole(String folderName, List attributes) {
        if (folderName.equalsIgnoreCase("INBOX")) {
            return MailboxRole.INBOX;
        }
        HashSet hashSet = new HashSet();
        // Attributes are lowercased with Locale.ROOT so that "\\Sent" and "\\SENT" match alike.
        // The checks below run in a fixed order, so a folder flagged both \\Sent and \\Trash is
        // SENT.
        for (Object obj : attributes) {
            String lowerCase = ((String) obj).toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            hashSet.add(lowerCase);
        }
        if (hashSet.contains("\\sent")) {
            return MailboxRole.SENT;
        }
        if (hashSet.contains("\\drafts")) {
            return MailboxRole.DRAFTS;
        }
        if (hashSet.contains("\\trash")) {
            return MailboxRole.TRASH;
        }
        if (hashSet.contains("\\junk")) {
            return MailboxRole.SPAM;
        }
        if (hashSet.contains("\\flagged")) {
            return MailboxRole.STARRED;
        }
        if (hashSet.contains("\\important")) {
            return MailboxRole.IMPORTANT;
        }
        // Both \\All and \\Archive map to ARCHIVE.
        if (hashSet.contains("\\all")) {
            return MailboxRole.ARCHIVE;
        }
        if (hashSet.contains("\\archive")) {
            return MailboxRole.ARCHIVE;
        }
        return MailboxRole.NONE;
    }
}
