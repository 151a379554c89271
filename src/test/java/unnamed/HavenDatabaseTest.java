package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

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

/**
 * HavenDatabase opens through Room's builder at version 97; a port-forward rule written through its DAO reads back,
 * and the paste queue's reads see only its pending entries.
 */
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

    @Test
    public void pasteQueueListsCountsAndSumsOnlyPendingEntriesThenClears() throws Exception {
        assertEquals(97, database.getOpenHelper().getReadableDatabase().getVersion());
        // The queue's insert waits in src/unbuilt (ActionLambda.2): rows go in as plain SQL.
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        String insert = "INSERT INTO paste_queue_entries (indexInBatch, sourceBackendType, sourceProfileId, sourcePath, "
                + "sourceName, sourceSize, sourceIsDirectory, destBackendType, destProfileId, destPath, isCut, conflictAction, "
                + "bytesTransferred, status, createdAt, updatedAt) VALUES (?, 'SFTP', 'p-1', ?, ?, ?, 0, 'LOCAL', 'l', '/in', 0, 'ASK', ?, ?, 1, 1)";
        db.execSQL(insert, new Object[] {1, "/b", "b", 50L, 0L, "PENDING"});
        db.execSQL(insert, new Object[] {0, "/a", "a", 100L, 30L, "PENDING"});
        db.execSQL(insert, new Object[] {2, "/c", "c", 999L, 0L, "DONE"});
        RoomDatabase queue = database.clock().getDatabase();

        List<PasteQueueEntry> pending = (List<PasteQueueEntry>) queueStep(queue, 11, true);
        assertEquals(2, pending.size());
        assertEquals("a", pending.get(0).sourceName);
        assertEquals(30L, pending.get(0).bytesTransferred);
        assertEquals("b", pending.get(1).sourceName);
        assertEquals(2, queueStep(queue, 12, true));
        // Bytes still to copy: (100 - 30) + 50; the DONE entry is left out.
        assertEquals(120L, queueStep(queue, 13, true));

        queueStep(queue, 10, false);
        assertEquals(0, queueStep(queue, 12, true));
        assertEquals(0L, queueStep(queue, 13, true));
    }

    private static Object queueStep(RoomDatabase queue, int kind, boolean readOnly) throws InterruptedException {
        return run((scope, c) -> CommonUtils.runInTransaction(c, new TaskDispatcher2((byte) kind), queue, readOnly, !readOnly));
    }
}
