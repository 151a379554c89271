package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mail sessions sign in through the IMAP engine against GreenMail's IMAP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MailSessionManagerTest {
    private GreenMail server;
    private final ImapAccounts imap = new ImapAccounts();
    private final MailSessionManager sessions =
            new MailSessionManager(Collections.singletonMap(EngineKey.IMAP, imap));

    @Before
    public void start() {
        server = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort());
        server.start();
        server.setUser("alice@example.test", "alice", "secret");
    }

    @After
    public void stop() {
        server.stop();
    }

    private MailSettings settings(String password) {
        return new MailSettings("127.0.0.1", server.getImap().getPort(), "127.0.0.1", 25, "alice", password, null, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object run(Function2 block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void loginConnectsTheSessionAndItsEngineListsFolders() throws Exception {
        String id = sessions.createSession("profile-1", "Work mail", EngineKey.IMAP);
        run((scope, c) -> sessions.login(id, settings("secret"), (kotlin.coroutines.Continuation) c));

        assertEquals(id, sessions.getConnectedSessionId("profile-1"));
        MailEngine engine = sessions.getConnectedEngine("profile-1");
        assertSame(imap, engine);
        List<MailFolder> folders = (List<MailFolder>) run((scope, c) -> engine.listFolders(id, (kotlin.coroutines.Continuation) c));
        assertEquals("INBOX", folders.get(0).fullName);
    }

    @Test
    public void refusedSignInIsRethrownAndLeavesTheSessionConnecting() throws Exception {
        String id = sessions.createSession("profile-1", "Work mail", EngineKey.IMAP);
        try {
            run((scope, c) -> sessions.login(id, settings("wrong"), (kotlin.coroutines.Continuation) c));
            fail("login with a wrong password succeeded");
        } catch (MailAuthException expected) {
        }
        assertNull(sessions.getConnectedSessionId("profile-1"));
        assertEquals(SessionStatus.CONNECTING, sessions.getSessionsState().getValue().get(id).status);
    }
}
