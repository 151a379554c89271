package sh.haven.core.local

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp
import unnamed.DesktopEntry
import unnamed.DesktopInstance
import unnamed.DesktopStatus
import unnamed.DesktopViewModel
import unnamed.HavenAppComponent
import unnamed.ViewModelBuilderImpl

/**
 * The desktop tab's view model (from the view-model factory) starts the custom X11 session in the
 * busybox rootfs (needs busybox-static and proot, as ProotManagerTest). `Xvnc` is a stand-in: it
 * makes its display's socket file and listens with busybox httpd on its `-rfbport`.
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
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val factory = ViewModelBuilderImpl(app.generatedComponent() as HavenAppComponent, null)
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        @Suppress("UNCHECKED_CAST")
        val vm = ((factory as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap[DesktopViewModel::class.java]
            as Provider<Any>).get() as DesktopViewModel
        val manager = vm.desktopManager
        manager.prootManager.prootPath = File("stubs/bin/proot").absolutePath
        manager.settings.saveCommand("echo \$DISPLAY > /root/session-display")

        vm.startDesktop(DesktopEntry.CUSTOM_X11)
        var instance: DesktopInstance? = null
        val deadline = System.currentTimeMillis() + 15_000
        while (instance?.state != DesktopStatus.RUNNING && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            instance = vm.desktops.value[DesktopEntry.CUSTOM_X11]
        }
        try {
            assertEquals(DesktopStatus.RUNNING, instance!!.state)
            assertEquals(instance.vncPort - 5900, instance.displayNumber)
            val shown = File(rootfs, "root/session-display")
            while (!shown.exists() && System.currentTimeMillis() < deadline) Thread.sleep(100)
            assertEquals(":${instance.displayNumber}", shown.readText().trim())
        } finally {
            vm.stopDesktop(DesktopEntry.CUSTOM_X11)
        }
        assertTrue(vm.desktops.value.isEmpty())
    }
}
