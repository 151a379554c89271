package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.apache.sshd.common.config.keys.AuthorizedKeyEntry;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyEncryptionContext;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter;
import org.apache.sshd.server.SshServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * SSH keys against MINA sshd on 127.0.0.1: each kind generated, kept through SshKeyRepository and
 * exported logs in; an encrypted OpenSSH key imports only with its passphrase and then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class SshKeyLoginTest {
    private final Set<PublicKey> authorized = new CopyOnWriteArraySet<>();
    private SshServer server;

    @BeforeClass
    public static void noteProviders() {
        LoopbackSshd.INSTANCE.noteProviders();
    }

    @AfterClass
    public static void restoreProviders() {
        LoopbackSshd.INSTANCE.restoreProviders();
    }

    @Before
    public void startServer() {
        server = LoopbackSshd.INSTANCE.start(s -> {
            s.setPublickeyAuthenticator((user, key, session) -> authorized.stream().anyMatch(k -> KeyUtils.compareKeys(k, key)));
            return Unit.INSTANCE;
        });
    }

    @After
    public void stopServer() throws Exception {
        server.stop(true);
    }

    private static Object run(Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private boolean logsIn(byte[] privateKey, String passphrase) throws Exception {
        PlainProtocolHandler client = new PlainProtocolHandler();
        ConnectionUri uri = new ConnectionUri("127.0.0.1", server.getPort(), "alice",
                new KeyCredential(privateKey, passphrase.toCharArray(), null), List.of(), IpPreference.AUTO, null);
        Function2<KnownHostEntry, Object, Object> trustAll = (entry, c) -> Unit.INSTANCE;
        run((scope, c) -> client.connect(uri, null, List.of(), (Function2) trustAll, null, (kotlin.coroutines.Continuation) c));
        boolean connected = client.isConnected();
        client.disconnect();
        return connected;
    }

    @Test
    public void generatedKeysKeptByTheRepositoryLogIn() throws Exception {
        ConnectionLogTest.SchemaDatabase database = SshKeyRepositoryTest.database("ssh-key-login-test.db");
        SshKeyRepository keys = SshKeyRepositoryTest.repository(database, new KeyStore2(database));
        for (KeyType kind : KeyType.values()) {
            GeneratedKey generated = SharedHelpers2.generateKeyPair(kind, "me@phone");
            String type = generated.publicKeyOpenSsh.split(" ")[0];
            String id = kind.name();
            run((scope, c) -> keys.storeKey(new SshKey(id, "phone", type, generated.privateKeyBytes, generated.publicKeyOpenSsh,
                    generated.fingerprintSha256, 1L, false, false, null, null, null, true, null, null), c));
            authorized.add(AuthorizedKeyEntry.parseAuthorizedKeyEntry(generated.publicKeyOpenSsh).resolvePublicKey(null, PublicKeyEntryResolver.IGNORING));

            String exported = KeyCipher.decrypt(type, (byte[]) run((scope, c) -> keys.getDecryptedKey(id, c)));
            assertTrue(kind + " logs in", logsIn(exported.getBytes(StandardCharsets.UTF_8), ""));
        }
        database.close();
    }

    @Test
    public void encryptedOpenSshKeyImportsOnlyWithItsPassphrase() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair pair = generator.generateKeyPair();
        OpenSSHKeyEncryptionContext encryption = new OpenSSHKeyEncryptionContext();
        encryption.setPassword("open sesame");
        encryption.setCipherName("AES");
        encryption.setCipherMode("CTR");
        encryption.setCipherType("256");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        OpenSSHKeyPairResourceWriter.INSTANCE.writePrivateKey(pair, "me@laptop", encryption, file);
        byte[] bytes = file.toByteArray();

        ImportedSshKey listed = KeyDecoder.decode(bytes, null);
        assertTrue(listed.encrypted);
        assertEquals(KeyUtils.getFingerPrint(pair.getPublic()), listed.fingerprintSha256);
        KeyFormatException refused = assertThrows(KeyFormatException.class, () -> KeyDecoder.decode(bytes, "wrong"));
        assertEquals("Incorrect passphrase", refused.getMessage());

        ImportedSshKey imported = KeyDecoder.decode(bytes, "open sesame");
        assertEquals("ecdsa-sha2-nistp256", imported.keyType);
        authorized.add(AuthorizedKeyEntry.parseAuthorizedKeyEntry(imported.publicKeyOpenSsh).resolvePublicKey(null, PublicKeyEntryResolver.IGNORING));
        assertTrue(logsIn(imported.privateKeyBytes, "open sesame"));
    }
}
