package unnamed

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp
import sh.haven.core.local.proot.CustomBind
import sh.haven.core.local.proot.RootfsFormat
import sh.haven.core.local.proot.RootfsSource

/**
 * The desktop view's custom binds (`ProotActionLambda` kind 1: a rootfs's bind list saved through the view
 * model's PRoot manager) reach the guest: a host folder bound there is read inside a busybox rootfs run by
 * proot (Debian's busybox-static and proot; stubs/bin/proot stands in for the bundled proot).
 */
@RunWith(RobolectricTestRunner::class)
class DesktopBindsSlotTest {
    @Test
    fun aSavedBindShowsTheHostFolderInTheGuest() {
        val vm = viewModel()
        val proot = vm.sessionManager.prootManager
        proot.prootPath = File("stubs/bin/proot").absolutePath
        val tree = Files.createTempDirectory("rootfs-src").toFile()
        val bin = File(tree, "busybox-rootfs/bin")
        assertTrue(bin.mkdirs())
        Files.copy(Paths.get("/bin/busybox"), File(bin, "busybox").toPath(), StandardCopyOption.COPY_ATTRIBUTES)
        Files.createSymbolicLink(File(bin, "sh").toPath(), Paths.get("/bin/busybox"))
        val tarball = File(tree, "rootfs.tar.gz")
        assertEquals(0, ProcessBuilder("tar", "-czf", tarball.path, "-C", tree.path, "busybox-rootfs").inheritIO().start().waitFor())
        proot.extractTarball(tarball, proot.activeRootfsDir, RootfsSource("busybox", "file://$tarball", RootfsFormat.TAR_GZ, 1))
        proot.seedRootHome(proot.activeRootfsDir)
        val shared = Files.createTempDirectory("host-share").toFile()
        File(shared, "note.txt").writeText("from the host\n")
        val before = proot.customBindsRev.value

        ProotActionLambda(vm, 1).invoke(proot.activeDistroId, listOf(CustomBind(shared.path, "/mnt/share")))

        assertEquals(before + 1, proot.customBindsRev.value)
        val process = proot.startCommandInProot("cat /mnt/share/note.txt")
        val output = String(process.inputStream.readAllBytes())
        assertEquals(output, 0, process.waitFor())
        assertEquals("from the host\n", output)
    }

    private fun viewModel(): DesktopViewModel {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        return (factory.hiltViewModelMap[DesktopViewModel::class.java] as Provider<Any>).get() as DesktopViewModel
    }
}
