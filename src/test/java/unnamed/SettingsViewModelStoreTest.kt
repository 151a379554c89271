package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity

/**
 * Settings written through SettingsViewModel's setters are stored in the settings store: one
 * setting of each settings section comes back from a new store on the same file, and the view
 * model MainActivity's factory makes writes the app's own store.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelStoreTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    fun rearmComposeDispatcher() = DesktopPageTest.rearmFrames()


    @Test
    fun aSettingOfEachSectionIsReadBackByANewStore() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.filesDir, "datastore/settings-sections.preferences_pb")
        val firstJob = Job()
        val first = store(file, firstJob)
        val vm = settingsViewModel(context, first)

        vm.setVerboseLoggingEnabled(true) // logging
        vm.setShowLinuxVmCard(false) // cards (shown until hidden)
        vm.setGpsGuestExposureEnabled(true) // guest exposure
        vm.setScreenSecurity(true) // security
        vm.setRootFilesEnabled(true) // files
        vm.setTerminalAutoSwitchScheme(true) // terminal
        vm.setSudoPromptDetectionEnabled(false) // terminal (on until turned off)
        vm.setMcpLanBindEnabled(true) // MCP server
        vm.setGpuUseVenus(true) // desktop
        waitFor(first.gpuUseVenus, true)
        // Only one DataStore may be active on a file: close the first before opening the file again.
        runBlocking { firstJob.cancelAndJoin() }

        val second = store(file, Job())
        runBlocking {
            assertEquals(true, second.verboseLogging.first())
            assertEquals(false, second.showLinuxVmCard.first())
            assertEquals(true, second.gpsGuestExposureEnabled.first())
            @Suppress("UNCHECKED_CAST")
            assertEquals(true, (second.firstToggle as Flow<Boolean>).first())
            assertEquals(true, second.rootFilesEnabled.first())
            assertEquals(true, second.terminalAutoSwitchScheme.first())
            assertEquals(false, second.sudoPromptDetectionEnabled.first())
            assertEquals(true, second.mcpLanBindEnabled.first())
            assertEquals(true, second.gpuUseVenus.first())
            // A setting no section wrote keeps its default.
            assertEquals(false, second.mcpHttpsEnabled.first())
        }
    }

    @Test
    fun theFactorysViewModelWritesTheAppsStore() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[SettingsViewModel::class.java]
        val component = (activity.application as HavenApp).generatedComponent() as HavenAppComponent
        val store = component.appSettingsStoreProvider.get() as AppSettingsStore
        assertTrue(vm.settings === store)

        vm.setMcpHttpsEnabled(true)
        waitFor(store.mcpHttpsEnabled, true)
        // The preferences store is one for the whole run: put the setting back for later tests,
        // and let the activity's recomposition run before the test ends.
        vm.setMcpHttpsEnabled(false)
        waitFor(store.mcpHttpsEnabled, false)
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun store(file: File, job: Job): AppSettingsStore =
        AppSettingsStore(RuntimeEnvironment.getApplication(),
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) { file })

    /** Lets the view model's launched writes finish (they resume on the main looper). */
    private fun <T> waitFor(flow: Flow<T>, value: T) {
        val deadline = System.currentTimeMillis() + 30000
        while (runBlocking { flow.first() } != value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(value, runBlocking { flow.first() })
    }
}
