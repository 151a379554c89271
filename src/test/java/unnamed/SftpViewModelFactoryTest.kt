package unnamed

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp

/**
 * The Files tab's view model as the app's view-model factory makes it: an rclone profile opened
 * (MediaSessionTask kind 5) and a file downloaded (FileDownloadJob kind 0) through the app's
 * rclone client, over Debian's `rclone rcd`.
 */
@RunWith(RobolectricTestRunner::class)
class SftpViewModelFactoryTest {
    @Test
    fun factoryViewModelOpensAnRcloneProfileAndDownloadsThroughTheAppsClient() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        val vm = (factory.hiltViewModelMap[SftpViewModel::class.java] as Provider<Any>).get() as SftpViewModel
        val resolver = component.aliasResolverProvider.get() as AliasResolver
        assertSame(component.fileSystemFactoryProvider.get(), vm.rclone)
        assertSame(resolver, vm.rcloneSessions)
        assertSame(component.connectionManagerProvider.get(), vm.smbSessions)

        val dir = Files.createTempDirectory("rclone-vm").toFile()
        File(dir, "docs").mkdirs()
        File(dir, "docs/report.txt").writeText("via the app's client")
        vm.rclone.configFile.parentFile!!.mkdirs()
        vm.rclone.configFile.writeText("[cloud]\ntype = alias\nremote = $dir\n")
        try {
            runBlocking { resolver.connect("p-1", "cloud") }
            MediaSessionTask(vm, "p-1", null, 5.toByte())
                .invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) {})
            assertEquals("cloud", vm.rcloneRemote)

            val sink = ByteArrayOutputStream()
            FileDownloadJob(vm, SftpEntry("report.txt", "/docs/report.txt", false, 20L, 0L, ""), sink, null, 0.toByte())
                .invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) {})
            assertEquals("via the app's client", sink.toString())
        } finally {
            vm.rclone.shutdown()
            dir.deleteRecursively()
        }
    }
}
