package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegateMarker;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A connection event goes through ConnectionLogRepository into connection_logs. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionLogTest {

    /** Test harness: a Room database opened with the app's version 97 schema delegate. */
    public static final class SchemaDatabase extends BaseDatabase {
        @Override
        protected RoomOpenDelegateMarker createOpenDelegate() {
            return new HavenSchemaCallbackImpl(this);
        }

        @Override
        protected InvalidationTracker createInvalidationTracker() {
            return new TableTracker(this, new HashMap(), new HashMap(), "connection_profiles", "connection_logs", "ssh_keys",
                    "workspace_profile", "workspace_item", "sync_profiles", "step_ca_configs", "connection_groups",
                    "age_identities", "ssh_identities", "totp_secrets");
        }

        @Override
        public Set requiredTypeConverters() {
            return new LinkedHashSet();
        }

        @Override
        public LinkedHashMap requiredAutoMigrationSpecs() {
            return new LinkedHashMap();
        }
    }

    @Test
    public void loggedEventIsStoredForItsProfile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SchemaDatabase database = new RoomDatabase.Builder<SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(SchemaDatabase.class), "log-test.db", SchemaDatabase::new, context).build();
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO connection_profiles (id, label, host, port, username, authType, colorTag, sortOrder,"
                        + " connectionType, reticulumHost, reticulumPort, vncSshForward, vncColorDepth, useMosh,"
                        + " useEternalTerminal, etPort, rdpPort, rdpSshForward, rdpUseNla, rdpColorDepth, rdpClipboard,"
                        + " rdpAudioMode, rdpLocation, rdpCamera, rdpMicrophone, spiceSshForward, glkvmSshForward, smbPort,"
                        + " smbSshForward, proxyPort, disableAltScreen, emailPort, emailSmtpPort, emailTls, useAndroidShell,"
                        + " forwardAgent, addressFamily, postLoginBeforeSessionManager, fileTransport, autoReconnect,"
                        + " reconnectMaxAttempts, reconnectOnNetworkChange, tunnelOnly, mcpEnabled, portKnockDelayMs,"
                        + " spaKeyBase64, spaHmacKeyBase64, spaAllowMode, spaPort)"
                        + " VALUES ('p1', 'Box', 'box.lan', 22, 'me', 'KEY', 0, 0, 'SSH', '127.0.0.1', 37428, 1,"
                        + " 'BPP_24_TRUE', 0, 0, 2022, 3389, 0, 1, 32, 0, 'PLAY_ON_DEVICE', 0, 0, 0, 0, 0, 445, 0, 1080, 0,"
                        + " 993, 465, 1, 0, 0, 'AUTO', 0, 'AUTO', 1, 5, 1, 0, 1, 100, 0, 0, 'SOURCE', 62201)");
        File file = new File(context.getFilesDir(), "datastore/log-test.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))),
                () -> file));
        ConnectionLogDatabase logs = new ConnectionLogDatabase(database);
        ConnectionLogRepository repository = new ConnectionLogRepository(logs, settings);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                repository.logEvent("p1", ConnectionStatus2.FAILED, 1500L, "auth refused", null, continuation));

        List<ConnectionLog> entries = (List<ConnectionLog>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(repository.observeConnectionLogs(), continuation));
        assertEquals(1, entries.size());
        ConnectionLog entry = entries.get(0);
        assertEquals("p1", entry.profileId);
        assertEquals(ConnectionStatus2.FAILED, entry.status);
        assertEquals(1500L, entry.durationMs);
        assertEquals("auth refused", entry.details);
        database.close();
    }
}
