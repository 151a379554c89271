package sh.haven.core.stepca;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.room.RoomDatabase;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.stepca.stub.StepCaStub;
import unnamed.AppDependencies;
import unnamed.CaAuthority;
import unnamed.CertRenewer;
import unnamed.ConnectionLogTest;
import unnamed.ConnectionProfileDao;
import unnamed.CredentialExporter;
import unnamed.DiscoveryClient;
import unnamed.Ed25519Key;
import unnamed.GeneratedKey;
import unnamed.HardwareSshKeys;
import unnamed.HttpFetcher;
import unnamed.KeyCipher;
import unnamed.KeyHolder;
import unnamed.KeyStore2;
import unnamed.KeyType;
import unnamed.MailAccountRepository;
import unnamed.OpenSshCertificate;
import unnamed.PermissionBroker;
import unnamed.SeqBlock;
import unnamed.SftpBinding;
import unnamed.SharedHelpers2;
import unnamed.SshKey;
import unnamed.SshKeyRepository;
import unnamed.SshKeyRepository2;
import unnamed.StepCaClient;
import unnamed.StepCaRegistryKt;
import unnamed.SuspendFlowHolder;
import unnamed.TotpSecretDao;
import unnamed.TotpSecretRepository2;
import unnamed.TotpStore;

/**
 * The daily renewal, run by WorkManager, trades a key whose step-CA certificate runs out within a
 * day for a new key and a certificate the step-ca replacement signed, after the OIDC sign-in;
 * Debian's sshd, trusting that CA, accepts the new key with its certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class CertRenewalWorkerTest {
    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static byte[] blob(String publicKeyLine) {
        return Base64.getDecoder().decode(publicKeyLine.split(" ")[1]);
    }

    /**
     * WorkManager keeps the first instance made in the process and initialize() reuses it: an
     * earlier test's would take this test's work with its own worker factory.
     */
    public static void initializeWorkManager(Context context, Configuration configuration) throws Exception {
        java.lang.reflect.Field first = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        first.setAccessible(true);
        first.set(null, null);
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(context, configuration);
    }

    /**
     * Starts /usr/sbin/sshd (openssh-server) on a free loopback port, trusting caLine for user
     * certificates naming "alice", and logs in as this process's user with OpenSSH's ssh client
     * through privateKey and certificateLine; gives ssh's exit status.
     */
    public static int sshdLogin(String caLine, String privateKey, String certificateLine) throws Exception {
        Path dir = Files.createTempDirectory("cert-sshd");
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        Path key = dir.resolve("id");
        Files.writeString(key, privateKey);
        Files.setPosixFilePermissions(key, PosixFilePermissions.fromString("rw-------"));
        Files.writeString(dir.resolve("id-cert.pub"), certificateLine + "\n");
        Files.writeString(dir.resolve("ca.pub"), caLine + "\n");
        Files.writeString(dir.resolve("principals"), "alice\n");
        assertEquals(0, new ProcessBuilder("ssh-keygen", "-q", "-t", "ed25519", "-N", "", "-f", dir.resolve("host").toString())
                .start().waitFor());
        Files.writeString(dir.resolve("sshd_config"), String.join("\n",
                "ListenAddress 127.0.0.1:" + port, "HostKey " + dir.resolve("host"), "PidFile none", "UsePAM no",
                "StrictModes no", "PermitRootLogin prohibit-password", "AuthorizedKeysFile none",
                "TrustedUserCAKeys " + dir.resolve("ca.pub"), "AuthorizedPrincipalsFile " + dir.resolve("principals"),
                "PasswordAuthentication no", "KbdInteractiveAuthentication no", ""));
        // Run as root, sshd wants its privilege-separation directory.
        new File("/run/sshd").mkdirs();
        Process sshd = new ProcessBuilder("/usr/sbin/sshd", "-D", "-e", "-f", dir.resolve("sshd_config").toString())
                .redirectErrorStream(true).start();
        try {
            BufferedReader log = new BufferedReader(new InputStreamReader(sshd.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = log.readLine()) != null && !line.startsWith("Server listening on"); ) {
            }
            Process ssh = new ProcessBuilder("ssh", "-i", key.toString(), "-o", "CertificateFile=" + dir.resolve("id-cert.pub"),
                    "-o", "IdentitiesOnly=yes", "-o", "BatchMode=yes", "-o", "StrictHostKeyChecking=no",
                    "-o", "UserKnownHostsFile=/dev/null", "-p", String.valueOf(port),
                    System.getProperty("user.name") + "@127.0.0.1", "true").redirectErrorStream(true).start();
            ssh.getInputStream().readAllBytes();
            return ssh.waitFor();
        } finally {
            sshd.destroy();
            sshd.waitFor();
        }
    }

    @Test
    public void expiringCertificateIsRenewedThroughStepCa() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "cert-renewal-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        KeyStore2 dao = new KeyStore2(database);
        CredentialExporter vault = new CredentialExporter(new SshKeyRepository2(dao, context, new PermissionBroker()),
                new MailAccountRepository(new ConnectionProfileDao(database), context), new TotpSecretRepository2(new TotpSecretDao(database), context),
                new TotpStore(new AppDependencies(database), context));
        SshKeyRepository keys = new SshKeyRepository(dao, context, vault, new HardwareSshKeys());
        SuspendFlowHolder authorities = new SuspendFlowHolder(new SftpBinding(database));
        KeyPair caKey = StepCaStub.newCaKey();
        try (StepCaStub ca = new StepCaStub(caKey, 7 * 24 * 3600)) {
            String base = ca.baseUrl();
            CaAuthority authority = new CaAuthority("ca1", "Test CA", base, base, base + "/authorize", base + "/token",
                    "haven", null, "oidc", "alice", "", null, 1L);
            run((scope, c) -> StepCaRegistryKt.save(authorities, authority, c));
            GeneratedKey old = SharedHelpers2.generateKeyPair(KeyType.ED25519, "alice");
            byte[] oldCertificate = ca.certify(blob(old.publicKeyOpenSsh), "alice", new JSONArray().put("alice"), 3600);
            run((scope, c) -> keys.storeKey(new SshKey("k1", "alice", "ssh-ed25519", old.privateKeyBytes, old.publicKeyOpenSsh,
                    old.fingerprintSha256, 100L, false, false, oldCertificate, "ca1", 1L, true, null, null), c));

            CertRenewer renewer = new CertRenewer(new StepCaClient(new DiscoveryClient(context), new HttpFetcher()), authorities, keys);
            WorkerFactory factory = new WorkerFactory() {
                @Override
                public ListenableWorker createWorker(Context appContext, String name, WorkerParameters params) {
                    return new CertRenewalWorker(appContext, params, renewer, keys);
                }
            };
            initializeWorkManager(context, new Configuration.Builder().setWorkerFactory(factory).build());
            WorkManager workManager = WorkManager.getInstance(context);
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CertRenewalWorker.class).build();
            workManager.enqueue(request);

            WorkInfo info = null;
            for (long deadline = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < deadline; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent browser = shadowOf(context).getNextStartedActivity();
                if (browser != null) {
                    // The user signs in: the provider sends the browser back to the app's redirect.
                    HttpURLConnection signIn = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
                    signIn.setInstanceFollowRedirects(false);
                    assertEquals(302, signIn.getResponseCode());
                    OidcRedirectActivity.handleRedirect(new Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location"))));
                }
                info = workManager.getWorkInfoById(request.getId()).get();
                if (info != null && info.getState().isFinished()) break;
            }
            assertEquals(WorkInfo.State.SUCCEEDED, info.getState());

            SshKey renewed = (SshKey) run((scope, c) -> dao.findKey("k1", c));
            assertEquals("ca1", renewed.caConfigId);
            assertNotEquals(old.publicKeyOpenSsh, renewed.publicKeyOpenSsh);
            OpenSshCertificate certificate = KeyHolder.parseCertificate(renewed.certificateBytes);
            assertEquals(1L, certificate.certType);
            assertTrue(certificate.validBefore > System.currentTimeMillis() / 1000 + 6 * 24 * 3600);
            List<String> principals = new ArrayList<>();
            for (Object block : certificate.validPrincipals.items) {
                principals.add(new String(((SeqBlock) block).payload, StandardCharsets.UTF_8));
            }
            assertEquals(List.of("alice"), principals);
            // The certificate is for the new key and signed by the test's CA.
            byte[] newKey = blob(renewed.publicKeyOpenSsh);
            assertArrayEquals(Arrays.copyOfRange(newKey, newKey.length - 32, newKey.length),
                    ((Ed25519Key) certificate.publicKey).publicKey.payload);
            assertEquals(ca.caPublicKeyLine(), "ssh-ed25519 " + Base64.getEncoder().encodeToString(certificate.signatureKey.payload));
            // Debian's sshd, trusting the test's CA for principal "alice", lets the new key in with its certificate.
            String privateKey = KeyCipher.decrypt("ssh-ed25519", (byte[]) run((scope, c) -> keys.getDecryptedKey("k1", c)));
            assertEquals(0, sshdLogin(ca.caPublicKeyLine(), privateKey,
                    "ssh-ed25519-cert-v01@openssh.com " + Base64.getEncoder().encodeToString(renewed.certificateBytes)));
        } finally {
            WorkManagerImpl.setDelegate(null);
            database.close();
        }
    }
}
