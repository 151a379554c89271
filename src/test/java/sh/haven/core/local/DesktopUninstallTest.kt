package sh.haven.core.local

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp
import unnamed.DesktopEntry
import unnamed.DesktopUninstaller
import unnamed.DesktopViewModel
import unnamed.HavenAppComponent
import unnamed.ViewModelBuilderImpl

/**
 * The desktop tab's uninstall action on the custom X11 desktop installed in the busybox rootfs (its
 * X server `Xvnc` there, its session command saved): afterwards it is not installed; the settings
 * action then clears its session command.
 */
@RunWith(RobolectricTestRunner::class)
class DesktopUninstallTest {
    @Test
    fun uninstalledDesktopIsNoLongerInstalledAndItsSettingsAreCleared() = runBlocking {
        val proot = ProotManagerTest.busyboxProot()
        val xvnc = File(proot.activeRootfsDir, "usr/bin/Xvnc")
        xvnc.parentFile.mkdirs()
        xvnc.writeText("#!/bin/sh\n")
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val factory = ViewModelBuilderImpl(app.generatedComponent() as HavenAppComponent, null)
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        @Suppress("UNCHECKED_CAST")
        val vm = ((factory as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap[DesktopViewModel::class.java]
            as Provider<Any>).get() as DesktopViewModel
        val settings = vm.desktopManager.settings
        settings.saveCommand("xterm")
        assertTrue(DesktopEntry.CUSTOM_X11 in vm.desktopManager.prootManager.installedDesktops)

        DesktopUninstaller(vm, DesktopEntry.CUSTOM_X11, null, 1).invoke(this)

        assertFalse(DesktopEntry.CUSTOM_X11 in vm.desktopManager.prootManager.installedDesktops)
        assertFalse(xvnc.exists())
        assertEquals("xterm", settings.customCommand.first())

        DesktopUninstaller(vm, DesktopEntry.CUSTOM_X11, null, 0).invoke(this)
        assertEquals("", settings.customCommand.first())
    }
}
