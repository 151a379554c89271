package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One setting of each settings section, written under its property name and read back by a new store. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsSectionsTest {

    @Test
    public void eachSectionsSettingIsReadBackByANewStore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "datastore/sections.preferences_pb");
        Job firstJob = JobKt.Job(null);
        DataStore<Preferences> first = open(file, firstJob);
        AppSettingsStore before = new AppSettingsStore(context, first);
        assertEquals(1440, read(before.getBackupIntervalMinutes()));
        assertEquals("/bin/sh -l", read(before.getDefaultShell()));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                PreferencesKt.edit(first, (prefs, c) -> {
                    MutablePreferences p = (MutablePreferences) prefs;
                    p.set(PreferencesKeys.intKey("backupIntervalMinutes"), 60);             // backup
                    p.set(PreferencesKeys.booleanKey("sshAgentEnabled"), false);            // connection
                    p.set(PreferencesKeys.booleanKey("showHiddenFiles"), true);             // files
                    p.set(PreferencesKeys.intKey("fontSize"), 18);                          // terminal
                    p.set(PreferencesKeys.floatKey("zoomLevel"), 1.5f);                     // appearance
                    p.set(PreferencesKeys.booleanKey("lockOnBackground"), true);            // security
                    p.set(PreferencesKeys.stringKey("recentCommands"), "ls\ncd /tmp");      // history
                    return Unit.INSTANCE;
                }, continuation));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> JobKt.cancelAndJoin(firstJob, continuation));

        AppSettingsStore after = new AppSettingsStore(context, open(file, JobKt.Job(null)));
        assertEquals(60, read(after.getBackupIntervalMinutes()));
        assertEquals(false, read(after.getSshAgentEnabled()));
        assertEquals(true, read(after.getShowHiddenFiles()));
        assertEquals(18, read(after.getFontSize()));
        assertEquals(1.5f, read(after.getZoomLevel()));
        assertEquals(true, read(after.getLockOnBackground()));
        assertEquals(Arrays.asList("ls", "cd /tmp"), read(after.getRecentCommands()));
    }

    private static Object read(Flow<?> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    private static DataStore<Preferences> open(File file, Job job) {
        return PreferenceDataStoreFactory.INSTANCE.create(null, CollectionsKt.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job)), () -> file);
    }
}
