package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.HavenApp

/**
 * The PRoot install log's view model from the view-model factory: the entries the app's install-log
 * writer stores show up as they are written, with the distros they name as filters; picking a
 * distro shows only its entries.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionStatusViewModelTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent

    @Test
    fun showsTheInstallLogAsItIsWrittenAndFiltersByDistro() {
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        val model = (factory.hiltViewModelMap[ConnectionStatusViewModel::class.java] as Provider<Any>).get() as ConnectionStatusViewModel
        waitUntil { entries(model).isEmpty() }

        // Written as the rootfs import writes its events.
        val writer = component.logEntryWriterProvider.get() as LogEntryWriter
        runBlocking { writer.writeLogEntry("debian", "RootfsExtract", "Foreign-arch rootfs") }
        waitUntil { entries(model).map { it.distroId to it.phase } == listOf("debian" to "RootfsExtract") }
        runBlocking { writer.writeLogEntry("alpine", "RootfsExtract", null) }
        waitUntil { entries(model).size == 2 }
        assertEquals("Foreign-arch rootfs", entries(model).single { it.distroId == "debian" }.message)
        waitUntil { (model.keepAlive.value as List<*>).toSet() == setOf("debian", "alpine") }

        model.statusState.value = "alpine"
        waitUntil { entries(model).map { it.distroId } == listOf("alpine") }
    }

    @Suppress("UNCHECKED_CAST")
    private fun entries(model: ConnectionStatusViewModel) = model.status.value as List<ProotInstallLogSummary>

    /** Runs the main looper (the view model's scope) until [done] holds or 10 s pass. */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
