package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.core.data.db.HavenDatabase;

/** A profile's port-forward rules are observed by its id (start binding 100); another id sees none. */
@RunWith(RobolectricTestRunner.class)
public class PortForwardRulesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void observesTheRulesOfOneProfile() throws Exception {
        HavenDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HavenDatabase.class).build();
        ModeCodec codec = database.modeCodec();
        PortForwardRule rule = new PortForwardRule("r-1", "p-1", ForwardType.LOCAL, "127.0.0.1", 8080, "127.0.0.1", 80, true);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> database.connectionProfileDao().saveProfile(ConnectionProfileDaoTest.sshProfile(), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DBUtil.performSuspending(database, false, true, connection -> {
            codec.reference.insert(connection, rule);
            return Unit.INSTANCE;
        }, c));
        PortForwardRules rules = new PortForwardRules(codec);

        List<PortForwardRule> mine = (List<PortForwardRule>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(rules.observeRules("p-1"), c));
        List<PortForwardRule> other = (List<PortForwardRule>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(rules.observeRules("p-2"), c));
        assertEquals(1, mine.size());
        assertEquals("r-1", mine.get(0).id);
        assertEquals(8080, mine.get(0).bindPort);
        assertTrue(other.isEmpty());
        database.close();
    }
}
