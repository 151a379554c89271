package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.core.local.DesktopManager

/** An app window whose sway process exits is no longer listed (ThreadedTask tag 1); a newer window under its id stays. */
@RunWith(RobolectricTestRunner::class)
class AppWindowExitTest {
    @Test
    fun exitedWindowIsDroppedButNotItsSuccessor() {
        val graph = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
        val manager = (graph.desktopServiceProvider.get() as UmlDesktop).desktopManager
        val exited = ProcessBuilder("sh", "-c", "exit 3").start()
        manager.appWindows["w1"] = DesktopManager.CageWindow(5961, exited)
        ThreadedTask(exited, manager, "w1", "cage-5961", 1.toByte()).run()
        assertFalse(manager.appWindows.containsKey("w1"))

        val successor = DesktopManager.CageWindow(5962, ProcessBuilder("sleep", "5").start())
        manager.appWindows["w2"] = successor
        ThreadedTask(ProcessBuilder("true").start(), manager, "w2", "cage-5962", 1.toByte()).run()
        assertSame(successor, manager.appWindows["w2"])
        successor.process.destroy()
    }
}
