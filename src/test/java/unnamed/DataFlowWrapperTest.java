package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.app.HavenApp;

/** The "haven_preferences" store as start binding 2 hands it out, behind its update wrapper. */
@RunWith(RobolectricTestRunner.class)
public class DataFlowWrapperTest {

    @Test
    public void preferencesKeptAfterAnUpdateDoNotChangeTheStore() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        FlowSource store = (FlowSource) ((HavenAppComponent) app.generatedComponent()).flowSourceProvider.get();
        assertTrue(store instanceof DataFlowWrapper);
        Preferences.Key<String> key = PreferencesKeys.stringKey("kept");
        MutablePreferences[] kept = new MutablePreferences[1];

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.updateData((prefs, inner) -> {
            MutablePreferences changed = prefs.toMutablePreferences();
            changed.set(key, "written");
            kept[0] = changed;
            return changed;
        }, continuation));
        try {
            kept[0].set(key, "changed later");
        } catch (IllegalStateException frozen) {
            // Preferences frozen in place refuse the change outright.
        }

        Preferences stored = (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(store.getData(), continuation));
        assertEquals("written", stored.get(key));
    }
}
