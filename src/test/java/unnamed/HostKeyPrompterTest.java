package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.room.RoomDatabase;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.apache.sshd.server.SshServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Host keys go through HostKeyPrompter and the known_hosts table while connecting to MINA sshd on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HostKeyPrompterTest {
    private SshServer server;
    private final AtomicReference<KeyPair> hostKey = new AtomicReference<>();
    private final PlainProtocolHandler client = new PlainProtocolHandler();
    private ConnectionLogTest.SchemaDatabase database;
    private HostKeyStore store;
    private HostKeyPrompter prompter;

    private static boolean bouncyCastleWasInstalled;

    @BeforeClass
    public static void noteProviders() {
        bouncyCastleWasInstalled = java.security.Security.getProvider("BC") != null;
    }

    /** MINA sshd installs BouncyCastle process-wide; other tests expect the providers as they were. */
    @AfterClass
    public static void restoreProviders() {
        if (!bouncyCastleWasInstalled) {
            java.security.Security.removeProvider("BC");
        }
    }

    @Before
    public void start() throws Exception {
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "hostkey-test.db",
                ConnectionLogTest.SchemaDatabase::new, RuntimeEnvironment.getApplication()).build();
        store = new HostKeyStore(database);
        prompter = new HostKeyPrompter(store);
        hostKey.set(newHostKey());
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(session -> Collections.singletonList(hostKey.get()));
        server.setPasswordAuthenticator((user, password, session) -> "alice".equals(user) && "secret".equals(password));
        server.start();
    }

    @After
    public void stop() throws Exception {
        client.disconnect();
        server.stop(true);
        database.close();
    }

    @Test
    public void changedHostKeyIsRefusedUntilAccepted() throws Exception {
        // First visit: the user is asked about the new host and trusts it.
        AtomicReference<ConnectionSpec> asked = answerNextPrompt(true);
        KnownHostEntry first = connect();
        assertTrue(asked.get() instanceof NewHostEvent);
        HostKeyEntry stored = findStored();
        assertEquals(first.publicKeyBase64, stored.publicKeyBase64);
        assertEquals(first.computeFingerprint(), stored.fingerprint);
        client.disconnect();

        // The server's key changes; the user refuses it, the connect fails and the old key stays.
        hostKey.set(newHostKey());
        asked = answerNextPrompt(false);
        try {
            connect();
            fail("connected although the host key changed and was refused");
        } catch (HostKeyRejectedException refused) {
            KeyChangedEvent changed = (KeyChangedEvent) asked.get();
            assertEquals(stored.fingerprint, changed.oldFingerprint);
            assertEquals(refused.hostKey, changed.entry);
        }
        assertTrue(!client.isConnected());
        assertEquals(first.publicKeyBase64, findStored().publicKeyBase64);

        // Asked again, the user accepts: the new key replaces the old one and the connect goes through.
        asked = answerNextPrompt(true);
        KnownHostEntry second = connect();
        assertTrue(asked.get() instanceof KeyChangedEvent);
        assertTrue(client.isConnected());
        assertEquals(second.publicKeyBase64, findStored().publicKeyBase64);
        assertEquals(1, ((List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> store.getAll((Continuation) continuation))).size());
        assertEquals(VerifyResult.Trusted.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> prompter.verify(second, (Continuation) continuation)));
    }

    /** Waits (at most 10 s) on another thread for the prompter's next question and answers it. */
    private AtomicReference<ConnectionSpec> answerNextPrompt(boolean accept) {
        AtomicReference<ConnectionSpec> asked = new AtomicReference<>();
        Thread answerer = new Thread(() -> {
            for (int i = 0; i < 1000 && asked.get() == null; i++) {
                ConnectionSpec prompt = prompter.getPending().getValue();
                if (prompt != null) {
                    asked.set(prompt);
                    prompter.respond(accept);
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        answerer.setDaemon(true);
        answerer.start();
        return asked;
    }

    private KnownHostEntry connect() throws Exception {
        ConnectionUri uri = new ConnectionUri("127.0.0.1", server.getPort(), "alice", new PasswordCredentials("secret"),
                List.of(), IpPreference.AUTO, null);
        Function2<KnownHostEntry, Object, Object> check = (entry, continuation) -> prompter.check(entry, (Continuation) continuation);
        return (KnownHostEntry) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.connect(uri, null, List.of(), (Function2) check, null, (Continuation) continuation));
    }

    private HostKeyEntry findStored() throws Exception {
        HostKeyEntry stored = (HostKeyEntry) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> store.findByHost("127.0.0.1", server.getPort(), (Continuation) continuation));
        assertNotNull(stored);
        return stored;
    }

    private static KeyPair newHostKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        return generator.generateKeyPair();
    }
}
