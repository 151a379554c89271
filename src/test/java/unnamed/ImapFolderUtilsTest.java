package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/** Message ids and folder roles that the IMAP jobs rest on. */
public class ImapFolderUtilsTest {
    @Test
    public void messageIdIsFolderSpaceUidAndRejectsAMissingUid() {
        Pair2 id = ImapFolderUtils.parseMessageId("INBOX 42");
        assertEquals("INBOX", id.first);
        assertEquals(42L, id.second);
        assertThrows(IllegalArgumentException.class, () -> ImapFolderUtils.parseMessageId("INBOX"));
        assertThrows(IllegalArgumentException.class, () -> ImapFolderUtils.parseMessageId("INBOX x1"));
    }

    @Test
    public void roleComesFromTheNameForInboxAndFromSpecialUseAttributesOtherwise() {
        assertEquals(MailboxRole.INBOX, ImapFolderUtils.folderRole("inbox", Collections.emptyList()));
        assertEquals(MailboxRole.SENT, ImapFolderUtils.folderRole("Gesendet", Arrays.asList("\\HasNoChildren", "\\SENT", "\\Trash")));
        assertEquals(MailboxRole.ARCHIVE, ImapFolderUtils.folderRole("All Mail", Collections.singletonList("\\All")));
        assertEquals(MailboxRole.NONE, ImapFolderUtils.folderRole("Sent", Collections.emptyList()));
    }
}
