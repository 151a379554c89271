package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The key manager's delete (KeyActionContinuation variant 2): the key's row and its sealed material are gone. */
@RunWith(RobolectricTestRunner.class)
public class KeyDeleteJobTest {
    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void deletedKeyIsGone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = SshKeyRepositoryTest.database("key-jobs-delete.db");
        KeyStore2 dao = new KeyStore2(database);
        KeyManagerViewModel model = KeyManagerViewModelTest.model(context, database, dao, "key-jobs-delete");
        GeneratedKey generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "old");
        run((scope, c) -> model.getKeyDao().storeKey(new SshKey("k1", "old", "ssh-ed25519", generated.privateKeyBytes,
                generated.publicKeyOpenSsh, generated.fingerprintSha256, 1L, false, false, null, null, null, true, null, null), c));

        run((scope, c) -> new KeyActionContinuation(model, "k1", null, (byte) 2).invoke(c));

        assertEquals(List.of(), run((scope, c) -> model.getKeyDao().getDao().getAll(c)));
        assertNull(run((scope, c) -> model.getKeyDao().getDecryptedKey("k1", c)));
        database.close();
    }
}
