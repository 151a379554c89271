package sh.haven.core.local

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.MainActivity
import unnamed.DesktopEntry
import unnamed.DesktopPageTest
import unnamed.DesktopViewModel
import unnamed.MacroPresetContentTest

/**
 * The main window's Desktop page, with no remote-desktop tab open, lists the installed busybox
 * rootfs as the active one and the custom X11 desktop; its Start button starts the desktop (which
 * then shows Stop).
 */
@RunWith(RobolectricTestRunner::class)
class DesktopTabTest {
    @Test
    fun theDesktopTabListsTheInstalledRootfsAndStartsADesktop() {
        val distro = ProotManagerTest.busyboxProot().activeDistroId
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = ViewModelProvider(activity)[DesktopViewModel::class.java]
        model.desktopManager.prootManager.prootPath = File("stubs/bin/proot").absolutePath
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            click(activity, "Desktop")
            assertNotNull(await(activity) { texts(it) == listOf("$distro (active)") })
            assertNotNull(await(activity) { texts(it) == listOf(DesktopEntry.CUSTOM_X11.name) })
            click(activity, "Start")
            assertNotNull(await(activity) { SemanticsActions.OnClick in it.config && texts(it) == listOf("Stop") })
            assertNotNull(model.desktops.value[DesktopEntry.CUSTOM_X11])
        } finally {
            model.stopDesktop(DesktopEntry.CUSTOM_X11)
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun click(activity: MainActivity, text: String) {
        await(activity) { SemanticsActions.OnClick in it.config && texts(it) == listOf(text) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun await(activity: MainActivity, test: (SemanticsNode) -> Boolean): SemanticsNode? {
        for (i in 0 until 300) {
            if (i % 50 == 0) DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val owner = MacroPresetContentTest.root(activity.window.decorView)
            owner.measureAndLayoutForTest()
            find(owner.semanticsOwner.unmergedRootSemanticsNode, test)?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, test) } ?: node.takeIf(test)
}
