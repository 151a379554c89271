package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;
import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.core.data.db.HavenDatabase;

/** HavenDatabase opens through Room's builder, and a port-forward rule written through its DAO reads back. */
@RunWith(RobolectricTestRunner.class)
public class HavenDatabaseTest {
    private HavenDatabase database;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(context, HavenDatabase.class).build();
    }

    @After
    public void close() {
        database.close();
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void portForwardRuleIsReadBackThroughTheGeneratedDao() throws Exception {
        // The rule's profile must exist: port_forward_rules.profileId references connection_profiles.
        run((scope, c) -> database.connectionProfileDao().saveProfile(ConnectionProfileDaoTest.sshProfile(), c));
        ModeCodec codec = database.modeCodec();
        PortForwardRule rule = new PortForwardRule("r-1", "p-1", ForwardType.DYNAMIC, "127.0.0.1", 1080, "", 0, true);
        run((scope, c) -> DBUtil.performSuspending(database, false, true, connection -> {
            codec.reference.insert(connection, rule);
            return Unit.INSTANCE;
        }, c));

        List<PortForwardRule> rules = (List<PortForwardRule>) run((scope, c) -> codec.read(c));
        assertEquals(1, rules.size());
        PortForwardRule read = rules.get(0);
        assertEquals("p-1", read.profileId);
        assertEquals(ForwardType.DYNAMIC, read.type);
        assertEquals(1080, read.bindPort);
        assertEquals(true, read.enabled);
    }
}
