package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings written through AppSettingsStore persist in the haven_preferences file; a stored terminal
 * opacity outside 0..1 is read pinned to it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsStoreTest {

    @Test
    public void settingWrittenIsReadBackByANewStoreOnTheSameFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "datastore/haven_preferences.preferences_pb");

        Job firstJob = JobKt.Job(null);
        AppSettingsStore first = new AppSettingsStore(context, open(file, firstJob));
        assertEquals(false, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(first.getRootFilesEnabled(), continuation)));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> first.persistRootFiles(true, continuation));
        // Only one DataStore may be active on a file: close the first before opening the file again.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> JobKt.cancelAndJoin(firstJob, continuation));

        AppSettingsStore second = new AppSettingsStore(context, open(file, JobKt.Job(null)));
        assertEquals(true, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(second.getRootFilesEnabled(), continuation)));
    }

    @Test
    public void aStoredOpacityOutsideZeroToOneIsReadPinnedToIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSettingsStore store = new AppSettingsStore(context,
                open(new File(context.getFilesDir(), "datastore/opacity.preferences_pb"), JobKt.Job(null)));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> store.persistTerminalOpacity(1.3f, continuation));
        assertEquals(1.0f, (Float) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(store.getTerminalOpacity(), continuation)), 0.0f);
    }

    private static DataStore<Preferences> open(File file, Job job) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
        return PreferenceDataStoreFactory.INSTANCE.create(null, CollectionsKt.emptyList(), scope, () -> file);
    }
}
