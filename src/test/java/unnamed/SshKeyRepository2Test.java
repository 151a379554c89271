package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The vault's SSH-key section: a security key is listed with its flags and handed out as stored; a locked key needs the prompt. */
@RunWith(RobolectricTestRunner.class)
public class SshKeyRepository2Test {
    private ConnectionLogTest.SchemaDatabase database;
    private KeyStore2 keys;
    private SshKeyRepository2 section;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "ssh-key-section-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        keys = new KeyStore2(database);
        section = new SshKeyRepository2(keys, context, new PermissionBroker());
    }

    @After
    public void close() {
        database.close();
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static SshKey key(String id, byte[] privateKey, boolean biometric) {
        return new SshKey(id, "key " + id, "ssh-ed25519", privateKey, "ssh-ed25519 AAAA", "SHA256:" + id, 100L,
                false, biometric, null, null, null, true, null, null);
    }

    @Test
    public void securityKeyIsListedWithItsFlagsAndHandedOutAsStored() throws Exception {
        byte[] blob = UiUtils.encodeKeyBlob(new ConnectResult2("sk-ssh-ed25519@openssh.com", new byte[32], "me@host", new byte[64], (byte) 0x05));
        run((scope, c) -> keys.upsert(key("sk", blob, false), c));

        List<PasswordEntry> listed = (List<PasswordEntry>) run((scope, c) -> section.listKeys(c));
        assertEquals(1, listed.size());
        assertEquals(SecretType.SSH_FIDO_SK, listed.get(0).getKind());
        assertEquals("sk-ssh-ed25519@openssh.com", listed.get(0).getKeyType());
        assertEquals(Set.of(KeyProtectionLevel.HARDWARE_BACKED, KeyProtectionLevel.REQUIRES_USER_PRESENCE,
                KeyProtectionLevel.REQUIRES_USER_VERIFICATION), listed.get(0).getProtectionLevels());

        Object fetched = run((scope, c) -> section.fetchKey("sk", c));
        assertArrayEquals(blob, ((FetchResult.Signed) fetched).getPayload());
    }

    @Test
    public void lockedKeyIsRefusedWhenNoPromptCanBeShown() throws Exception {
        run((scope, c) -> keys.upsert(key("locked", new byte[] {1, 2, 3}, true), c));

        Object fetched = run((scope, c) -> section.fetchKey("locked", c));
        String reason = ((FetchResult.Denied) fetched).getReason();
        assertTrue(reason, reason.startsWith("Key \"key locked\" needs authentication, and the prompt could not be shown."));
    }
}
