package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.List;

import javax.crypto.AEADBadTagException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A backup exported under a password restores its profiles, keys, TOTP secrets and age identities into an empty app; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class BackupExporterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void backupRestoresIntoAnEmptyAppOnlyWithItsPassword() throws Exception {
        ConnectionLogTest.SchemaDatabase source = database("backup-source.db");
        TerminalController exporter = exporter(source);
        ConnectionProfile profile = ConnectionProfile.secretFields.get(0).setter.invoke(ConnectionProfileDaoTest.sshProfile(), "s3cret");
        run((scope, c) -> profiles(source).encryptAndSave(profile, c));
        SshKey key = new SshKey("k1", "laptop", "ssh-ed25519", new byte[] {1, 2, 3}, "ssh-ed25519 AAAA", "SHA256:x", 100L,
                false, false, null, null, null, true, null, null);
        run((scope, c) -> new KeyStore2(source).upsert(key, c));
        TotpEntry totp = new TotpEntry("t1", "Mail", TotpCodeTest.SHA1_SEED, null, null, "SHA1", 6, 30, 1000L);
        run((scope, c) -> totpSecrets(source).saveSecret(totp, c));
        run((scope, c) -> ageIdentities(source).generateIdentity("files", c));
        List<AgeIdentity> identities = (List<AgeIdentity>) run((scope, c) -> ageIdentities(source).exportIdentities(c));
        byte[] backup = (byte[]) run((scope, c) -> exporter.export("correct horse", c));
        source.close();

        ConnectionLogTest.SchemaDatabase target = database("backup-target.db");
        TerminalController restorer = exporter(target);
        assertThrows(AEADBadTagException.class, () -> run((scope, c) -> restorer.restore(backup, "wrong", c)));
        assertTrue(((List<?>) run((scope, c) -> profiles(target).loadAllProfiles(c))).isEmpty());

        assertEquals(4, run((scope, c) -> restorer.restore(backup, "correct horse", c)));
        assertEquals(List.of(profile), run((scope, c) -> profiles(target).loadAllProfiles(c)));
        List<SshKey> keys = (List<SshKey>) run((scope, c) -> new KeyStore2(target).listAll(c));
        assertEquals("laptop", keys.get(0).label);
        assertEquals(List.of(totp), run((scope, c) -> totpSecrets(target).getAllSecrets(c)));
        assertEquals(identities, run((scope, c) -> ageIdentities(target).exportIdentities(c)));
        target.close();
    }

    private ConnectionLogTest.SchemaDatabase database(String name) {
        return new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), name,
                ConnectionLogTest.SchemaDatabase::new, context).build();
    }

    private ProfileRepository2 profiles(ConnectionLogTest.SchemaDatabase database) {
        return new ProfileRepository2(new ConnectionProfileDao(database), new DispatcherHolder(database),
                new ItemLocalizer(new PrimaryLabelSource(database), new SecondaryLabelSource(database), context), context);
    }

    private TerminalController exporter(ConnectionLogTest.SchemaDatabase database) {
        return new TerminalController(profiles(database), new KeyStore2(database), new HostKeyStore(database),
                totpSecrets(database), ageIdentities(database));
    }

    private TotpSecretRepository totpSecrets(ConnectionLogTest.SchemaDatabase database) {
        return new TotpSecretRepository(new TotpSecretDao(database), context);
    }

    private AgeIdentityRepository ageIdentities(ConnectionLogTest.SchemaDatabase database) {
        return new AgeIdentityRepository(new AppDependencies(database), context);
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope,
            kotlin.coroutines.Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
