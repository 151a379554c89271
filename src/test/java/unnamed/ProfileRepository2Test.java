package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A profile saved through ProfileRepository2 is read back, updated and deleted; its secrets are stored sealed. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRepository2Test {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
            JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "repository-test.db",
            ConnectionLogTest.SchemaDatabase::new, context).build();

    @After
    public void close() {
        database.close();
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private long count(String table) {
        return database.getOpenHelper().getReadableDatabase().compileStatement("SELECT COUNT(*) FROM " + table).simpleQueryForLong();
    }

    @Test
    public void savedProfileIsReadBackUpdatedAndDeleted() throws Exception {
        ConnectionProfileDao dao = new ConnectionProfileDao(database);
        ProfileRepository2 repository = new ProfileRepository2(dao, new DispatcherHolder(database), new ItemLocalizer(new PrimaryLabelSource(database), new SecondaryLabelSource(database), context), context);
        ConnectionProfile profile = ConnectionProfile.secretFields.get(0).setter.invoke(ConnectionProfileDaoTest.sshProfile(), "s3cret");

        run((scope, continuation) -> repository.encryptAndSave(profile, continuation));
        ConnectionProfile stored = (ConnectionProfile) run((scope, continuation) -> ConnectionProfileQueriesKt.getProfileById(dao, "p-1", continuation));
        assertNotEquals("s3cret", stored.sshPassword);
        assertTrue(CertificateStore.INSTANCE.isHardwareBacked(stored.sshPassword));
        assertEquals(profile, run((scope, continuation) -> repository.findProfile("p-1", continuation)));

        ConnectionProfile updated = ConnectionProfile.secretFields.get(0).setter.invoke(profile, "n3w");
        run((scope, continuation) -> repository.encryptAndSave(updated, continuation));
        List<ConnectionProfile> all = (List<ConnectionProfile>) run((scope, continuation) -> repository.loadAllProfiles(continuation));
        assertEquals(1, all.size());
        assertEquals("n3w", all.get(0).sshPassword);

        // The profile's chat history goes with it.
        SupportSQLiteDatabase sql = database.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO chat_conversations (id, profileId, title, createdAt, savedAt, updatedAt) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[] {"c-1", "p-1", "t", 1, 1, 1});
        sql.execSQL("INSERT INTO chat_messages (id, conversationId, role, content, createdAt) VALUES (?, ?, ?, ?, ?)",
                new Object[] {"m-1", "c-1", "user", "hi", 1});
        run((scope, continuation) -> repository.deleteProfile("p-1", continuation));
        assertNull(run((scope, continuation) -> repository.findProfile("p-1", continuation)));
        assertEquals(0, count("chat_messages"));
        assertEquals(0, count("chat_conversations"));
    }
}
