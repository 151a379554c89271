package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The step-CA view model lists the saved authorities and follows the table as one is added. */
@RunWith(RobolectricTestRunner.class)
public class CaDiscoveryRepositoryTest {
    @Test
    public void savedAuthoritiesAreListedAndANewOneFollows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "step-ca-vm.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        SuspendFlowHolder authorities = new SuspendFlowHolder(new SftpBinding(database));
        save(authorities, new CaAuthority("ca1", "Hosts", "https://ca.lan", "", "", "", "", null, "", "", "", null, 1L));

        CaDiscoveryRepository repository = new CaDiscoveryRepository(authorities, new HttpFetcher());
        assertEquals(List.of("ca1"), ids(repository, 1));

        save(authorities, new CaAuthority("ca2", "Users", "https://ca2.lan", "", "", "", "", null, "", "", "", null, 2L));
        assertEquals(List.of("ca1", "ca2"), ids(repository, 2));
    }

    private static void save(SuspendFlowHolder authorities, CaAuthority authority) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StepCaRegistryKt.save(authorities, authority, c));
    }

    /** The ids the view model lists once it holds {@code count} authorities (or what it holds after 5 s). */
    private static List<String> ids(CaDiscoveryRepository repository, int count) throws InterruptedException {
        List<?> listed = List.of();
        for (int i = 0; i < 100 && listed.size() != count; i++) {
            ShadowLooper.idleMainLooper();
            listed = (List<?>) repository.configsFlow.getValue();
            Thread.sleep(50);
        }
        List<String> ids = new ArrayList<>();
        for (Object authority : listed) {
            ids.add(((CaAuthority) authority).id);
        }
        return ids;
    }
}
