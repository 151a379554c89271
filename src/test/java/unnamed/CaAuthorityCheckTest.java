package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sh.haven.stepca.stub.StepCaStub;

/**
 * A certificate-authority row's check (LambdaDispatch kind 24, SharedHelpers2.PeerList's row
 * click): the CA that answers over TLS ending in the stored root passes; one whose root is not the
 * stored one fails, naming the root it presents; the id is among the checking ids only meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class CaAuthorityCheckTest {
    @Test
    public void theRowCheckPassesOnTheStoredRootAndNamesAnotherRoot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "step-ca-check.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        CaDiscoveryRepository repository = new CaDiscoveryRepository(new SuspendFlowHolder(new SftpBinding(database)), new HttpFetcher());
        try (StepCaStub ca = new StepCaStub(StepCaStub.newCaKey(), 3600, true);
             StepCaStub other = new StepCaStub(StepCaStub.newCaKey(), 3600, true)) {
            CaAuthority good = new CaAuthority("good", "Hosts", ca.baseUrl(), "", "", "", "", null, "", "", ca.rootsPem, null, 1L);
            CaAuthority moved = new CaAuthority("moved", "Users", ca.baseUrl(), "", "", "", "", null, "", "", other.rootsPem, null, 2L);

            new LambdaDispatch(repository, good, (byte) 24).produce();
            Map<?, ?> failures = outcome(repository, "good");
            assertTrue(failures.containsKey("good"));
            assertNull(failures.get("good"));

            new LambdaDispatch(repository, moved, (byte) 24).produce();
            assertEquals(new BadRootCert(CaAuthority.fingerprintOf(ca.rootsPem)), outcome(repository, "moved").get("moved"));
            assertFalse(((Set<?>) repository.checkingIds.getValue()).contains("moved"));
        }
    }

    /** The failures by id once the check of {@code id} has finished (or what they are after 10 s). */
    private static Map<?, ?> outcome(CaDiscoveryRepository repository, String id) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Map<?, ?> failures = (Map<?, ?>) repository.failures.getValue();
            if (failures.containsKey(id) && !((Set<?>) repository.checkingIds.getValue()).contains(id)) {
                return failures;
            }
            Thread.sleep(50);
        }
        return (Map<?, ?>) repository.failures.getValue();
    }
}
