package sh.haven.core.local

import android.os.Looper
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.net.Socket
import java.time.Duration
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
import unnamed.DesktopEntry
import unnamed.DesktopInstance
import unnamed.DesktopStatus
import unnamed.DesktopViewModel
import unnamed.FlowSource
import unnamed.HavenAppComponent
import unnamed.ViewModelBuilderImpl

/**
 * The desktop tab's view model (from the view-model factory) starts the custom X11 session in the
 * busybox rootfs (needs busybox-static and proot, as ProotManagerTest). `Xvnc` is a stand-in: it
 * makes its display's socket file and listens with busybox httpd on its `-rfbport`; stopping the
 * desktop ends it.
 */
@RunWith(RobolectricTestRunner::class)
class DesktopManagerTest {

    @Test
    fun customX11DesktopGoesFromInstalledToRunningWithTheSessionOnItsDisplay() = runBlocking {
        val rootfs = ProotManagerTest.busyboxProot().activeRootfsDir
        File(rootfs, "usr/bin").mkdirs()
        File(rootfs, "usr/bin/Xvnc").writeText(
            "#!/bin/sh\n/bin/busybox mkdir -p /tmp/.X11-unix\n/bin/busybox touch /tmp/.X11-unix/X\${1#:}\n" +
                "while [ \"\$1\" != -rfbport ]; do shift; done\nexec /bin/busybox httpd -f -p \"127.0.0.1:\$2\" -h /tmp\n",
        )
        File(rootfs, "usr/bin/Xvnc").setExecutable(true)
        val vm = viewModel()
        vm.desktopManager.settings.saveCommand("echo \$DISPLAY > /root/session-display")

        vm.startDesktop(DesktopEntry.CUSTOM_X11)
        var port = 0
        try {
            val instance = awaitState(vm, DesktopStatus.RUNNING)
            port = instance.vncPort
            assertEquals(port - 5900, instance.displayNumber)
            val shown = File(rootfs, "root/session-display")
            val deadline = System.currentTimeMillis() + 15_000
            while (!shown.exists() && System.currentTimeMillis() < deadline) Thread.sleep(100)
            assertEquals(":${instance.displayNumber}", shown.readText().trim())
        } finally {
            vm.stopDesktop(DesktopEntry.CUSTOM_X11)
            // The preferences store outlives a test: the command goes again, and earlier tests' windows
            // recompose on it; Compose's shared frame dispatch runs before this test ends.
            ((RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent).flowSourceProvider.get()
                .let { it as FlowSource }.edit { it.remove(stringPreferencesKey("customCommand")) }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(vm.desktops.value.isEmpty())
        val listening = { runCatching { Socket("127.0.0.1", port).close() }.isSuccess }
        repeat(50) { if (listening()) Thread.sleep(100) }
        assertTrue(!listening())
    }

    @Test
    fun withoutAnXServerInTheRootfsTheDesktopEndsInErrorWithTheGuestsOutput() {
        ProotManagerTest.busyboxProot()
        val vm = viewModel()

        vm.startDesktop(DesktopEntry.CUSTOM_X11)

        val instance = awaitState(vm, DesktopStatus.ERROR)
        assertTrue(instance.errorMessage, instance.errorMessage!!.contains("Xvnc"))
    }

    /** The desktop tab's view model from the view-model factory, its guests run by the proot stand-in. */
    private fun viewModel(): DesktopViewModel {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val factory = ViewModelBuilderImpl(app.generatedComponent() as HavenAppComponent, null)
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        @Suppress("UNCHECKED_CAST")
        val vm = ((factory as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap[DesktopViewModel::class.java]
            as Provider<Any>).get() as DesktopViewModel
        vm.desktopManager.prootManager.prootPath = File("stubs/bin/proot").absolutePath
        return vm
    }

    private fun awaitState(vm: DesktopViewModel, state: DesktopStatus): DesktopInstance {
        val deadline = System.currentTimeMillis() + 15_000
        var instance = vm.desktops.value[DesktopEntry.CUSTOM_X11]
        while (instance?.state != state && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            instance = vm.desktops.value[DesktopEntry.CUSTOM_X11]
        }
        assertEquals(state, instance?.state)
        return instance!!
    }
}
