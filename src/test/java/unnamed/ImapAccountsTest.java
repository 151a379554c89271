package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.MimeMessage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The IMAP/SMTP engine against GreenMail's IMAP and SMTP servers on 127.0.0.1. */
public class ImapAccountsTest {
    private GreenMail server;
    private final ImapAccounts accounts = new ImapAccounts();

    @Before
    public void start() throws Exception {
        server = new GreenMail(new ServerSetup[] {
                new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort(),
                new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort()});
        server.start();
        server.setUser("alice@example.test", "alice", "secret");
        server.setUser("bob@example.test", "bob", "hunter2");
        MailSettings settings = new MailSettings("127.0.0.1", server.getImap().getPort(), "127.0.0.1",
                server.getSmtp().getPort(), "alice", "secret", null, "alice@example.test");
        run(c -> accounts.connect("acct", settings, c));
    }

    @After
    public void stop() throws Exception {
        run(c -> accounts.disconnect("acct", c));
        server.stop();
    }

    private interface Call {
        Object call(Continuation<Object> c);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T run(Call block) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (Function2) (scope, c) -> block.call((Continuation<Object>) c));
    }

    private void deliverToAlice(String subject, String body) throws Exception {
        GreenMailUtil.sendTextEmail("alice@example.test", "carol@example.test", subject, body, server.getSmtp().getServerSetup());
        assertTrue(server.waitForIncomingEmail(5000, 1));
    }

    private void createAliceFolder(String name) throws Exception {
        Store store = Session.getInstance(new java.util.Properties()).getStore("imap");
        store.connect("127.0.0.1", server.getImap().getPort(), "alice", "secret");
        store.getFolder(name).create(Folder.HOLDS_MESSAGES);
        store.close();
    }

    @Test
    public void syncsFoldersAndHeadersAndOpensAMessage() throws Exception {
        createAliceFolder("Archive");
        deliverToAlice("Quarterly report", "Numbers are up.");

        List<MailFolder> folders = run(c -> accounts.listFolders("acct", c));
        assertEquals("INBOX", folders.get(0).fullName);
        assertTrue(folders.get(0).isInbox());
        assertTrue(folders.stream().anyMatch(f -> f.fullName.equals("Archive") && f.role == MailboxRole.NONE));

        List<MessageSummary> headers = run(c -> accounts.fetchHeaders("acct", "INBOX", 50, c));
        assertEquals(1, headers.size());
        MessageSummary header = headers.get(0);
        assertEquals("Quarterly report", header.subject);
        assertTrue(header.from.contains("carol@example.test"));
        assertFalse(header.seen);

        byte[] raw = run(c -> accounts.fetchRaw("acct", header.id, c));
        MimeMessage opened = new MimeMessage(null, new ByteArrayInputStream(raw));
        assertEquals("Quarterly report", opened.getSubject());
        assertTrue(((String) opened.getContent()).contains("Numbers are up."));
    }

    @Test
    public void sentMessageArrivesInTheRecipientsBox() throws Exception {
        OutgoingMail mail = new OutgoingMail(Collections.singletonList("bob@example.test"), Collections.emptyList(),
                Collections.emptyList(), "Lunch?", "Noon at the usual place.", Collections.emptyList(), null);
        SendResult result = run(c -> accounts.send("acct", mail, c));

        assertTrue(server.waitForIncomingEmail(5000, 1));
        MimeMessage[] received = server.getReceivedMessagesForDomain("example.test");
        assertEquals(1, received.length);
        assertEquals("Lunch?", received[0].getSubject());
        assertEquals("alice@example.test", received[0].getFrom()[0].toString());
        assertTrue(Arrays.asList(received[0].getAllRecipients()).toString().contains("bob@example.test"));
        assertEquals(received[0].getMessageID(), result.messageId);
    }

    @Test
    public void movesAMessageIntoAnotherFolder() throws Exception {
        createAliceFolder("Archive");
        deliverToAlice("Invoice 42", "Due Friday.");
        List<MessageSummary> inbox = run(c -> accounts.fetchHeaders("acct", "INBOX", 50, c));

        run(c -> accounts.move("acct", inbox.get(0).id, "Archive", c));

        List<MessageSummary> after = run(c -> accounts.fetchHeaders("acct", "INBOX", 50, c));
        List<MessageSummary> archive = run(c -> accounts.fetchHeaders("acct", "Archive", 50, c));
        assertTrue(after.isEmpty());
        assertEquals(1, archive.size());
        assertEquals("Invoice 42", archive.get(0).subject);
    }

    @Test
    public void moveToAMissingFolderLeavesTheMessage() throws Exception {
        deliverToAlice("Keep me", "Stay.");
        List<MessageSummary> inbox = run(c -> accounts.fetchHeaders("acct", "INBOX", 50, c));
        try {
            run(c -> accounts.move("acct", inbox.get(0).id, "Nowhere", c));
            fail("move into a missing folder succeeded");
        } catch (MailOperationException expected) {
            assertTrue(expected.getMessage().contains("Nowhere"));
        }
        List<MessageSummary> after = run(c -> accounts.fetchHeaders("acct", "INBOX", 50, c));
        assertEquals(1, after.size());
    }

    @Test
    public void draftIsKeptInTheDraftsFolder() throws Exception {
        createAliceFolder("Drafts");
        OutgoingMail mail = new OutgoingMail(Collections.singletonList("bob@example.test"), Collections.emptyList(),
                Collections.emptyList(), "Plan", "Half written.", Collections.emptyList(), null);
        String folder = run(c -> accounts.saveDraft("acct", mail, c));

        assertEquals("Drafts", folder);
        List<MessageSummary> drafts = run(c -> accounts.fetchHeaders("acct", "Drafts", 50, c));
        assertEquals(1, drafts.size());
        assertEquals("Plan", drafts.get(0).subject);
        assertTrue(drafts.get(0).seen);
    }
}
