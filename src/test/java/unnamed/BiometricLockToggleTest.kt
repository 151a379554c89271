package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.robolectric.RuntimeEnvironment
import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sh.haven.app.MainActivity

/**
 * The biometric lock switch: turning it on needs no prompt; turning it off needs an allowed
 * authentication, so with no window to ask in the lock stays on.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricLockToggleTest {

    @Test
    fun lockTurnsOnFreelyAndStaysOnWithoutAuthentication() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        val file = File(context.filesDir, "datastore/lock-toggle.preferences_pb")
        val store = AppSettingsStore(context, PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file })
        val vm = settingsViewModel(context, store)
        MainActivity.activityRef = null

        assertFalse(store.appLockEnabled.first())
        BiometricLockToggle(true, vm).run()
        // The main window's gate reads the same stored flag.
        assertTrue(store.authGate.first() as Boolean)

        BiometricLockToggle(false, vm).run()
        assertTrue(store.authGate.first() as Boolean)
    }
}
