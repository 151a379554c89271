package unnamed;

import static org.junit.Assert.assertEquals;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import javax.mail.internet.MimeMessage;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;

/** A server-side IMAP search against GreenMail on 127.0.0.1 answers only the messages every criterion matches. */
public class MailSearchTest {
    private final GreenMail server = new GreenMail(new ServerSetup[] {
            new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort(),
            new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort()});

    @After
    public void stop() {
        server.stop();
    }

    private void deliver(String from, String subject, long sentSeconds) throws Exception {
        MimeMessage message = GreenMailUtil.createTextEmail("alice@example.test", from, subject, "text", server.getSmtp().getServerSetup());
        message.setSentDate(new Date(sentSeconds * 1000));
        GreenMailUtil.sendMimeMessage(message);
    }

    @Test
    public void searchAnswersTheMatchingMessagesNewestFirst() throws Exception {
        server.start();
        server.setUser("alice@example.test", "alice", "secret");
        deliver("bob@example.test", "Invoice 1", 1_700_000_000L);
        deliver("carol@example.test", "Invoice 2", 1_700_000_100L);
        deliver("bob@example.test", "Invoice 3", 1_700_000_200L);
        deliver("bob@example.test", "Lunch", 1_700_000_300L);
        server.waitForIncomingEmail(5000, 4);
        ImapAccounts imap = new ImapAccounts();
        MailSettings settings = new MailSettings("127.0.0.1", server.getImap().getPort(), "127.0.0.1",
                server.getSmtp().getPort(), "alice", "secret", null, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> imap.connect("s1", settings, c));

        MailSearchQuery query = new MailSearchQuery("bob@example.test", null, "Invoice", null, false, null, null);
        List<MessageSummary> hits = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> imap.search("s1", "INBOX", query, 10, c));

        assertEquals(List.of("Invoice 3", "Invoice 1"), hits.stream().map(h -> h.subject).collect(Collectors.toList()));
    }
}
