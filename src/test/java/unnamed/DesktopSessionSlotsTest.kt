package unnamed

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.streams.toList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp

/**
 * The desktop screen's slots as the Desktop page fills them from the first commit's caller: the wheel slot
 * (`ProotActionLambda` kind 13: a move there, then one wheel step up) and the secondary-button slot
 * (`MainActionRunner` kind 6: a right click where the pointer stands) reach Debian's Xvnc through a VNC
 * tab (its root window's events read with xev); a button slot before the tab has a pointer sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DesktopSessionSlotsTest {
    @Test
    fun theWheelAndSecondaryButtonSlotsReachTheServer() {
        val server = DesktopViewModelTest()
        server.startXvnc()
        val xev = ProcessBuilder("xev", "-display", displayOf(server.port), "-root", "-event", "mouse")
            .redirectErrorStream(true).start()
        val events = LinkedBlockingQueue<String>()
        val reader = Thread { xev.inputStream.bufferedReader().forEachLine { events.add(it) } }.apply { isDaemon = true; start() }
        val scope = CoroutineScope(Dispatchers.Main)
        try {
            val vm = viewModel()
            // The page collects the selected tab, which the input reads.
            scope.launch { vm.selectedTab.collect {} }
            vm.connectVnc(server.port, "127.0.0.1", null, displayName = "BPP_24_TRUE")
            for (i in 0 until 1000) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                val tab = vm.selectedTab.value
                if (tab != null && tab.connected.value == true && tab.session != null) break
                Thread.sleep(20)
            }
            Thread.sleep(500)
            events.clear()
            // No pointer yet: the button slot has nowhere to click.
            MainActionRunner(vm, 6).produce()
            ProotActionLambda(vm, 13).invoke(30, 40)
            val wheel = awaitEvents(events) { it.contains("ButtonRelease") }
            MainActionRunner(vm, 6).produce()
            val right = awaitEvents(events) { it.contains("ButtonRelease") }
            vm.sessions.value.forEach { vm.closeTab(it.id) }
            assertTrue(wheel, wheel.contains("ButtonPress") && wheel.contains("button 4,") && wheel.contains("root:(30,40)"))
            assertFalse(wheel, wheel.contains("button 3,"))
            assertTrue(right, right.contains("ButtonPress") && right.contains("button 3,") && right.contains("root:(30,40)"))
        } finally {
            scope.cancel()
            xev.destroy()
            xev.waitFor()
            reader.join(1000)
            server.stop()
        }
    }

    /** The rotate slot (`MainActionRunner` kind 8) steps the screen's orientation: 0, 1, -1, then 0 again. */
    @Test
    fun theRotateSlotCyclesTheOrientation() {
        val vm = viewModel()
        val rotate = MainActionRunner(vm, 8)
        val seen = List(4) {
            rotate.produce()
            vm.orientation.value
        }
        assertEquals(listOf(0, 1, -1, 0), seen)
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

    /** xev's lines read until [done] holds for them, with the lines that follow at once. */
    private fun awaitEvents(events: LinkedBlockingQueue<String>, done: (String) -> Boolean): String {
        val seen = StringBuilder()
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val line = events.poll(20, TimeUnit.MILLISECONDS) ?: continue
            seen.append(line).append('\n')
            if (done(seen.toString())) {
                while (true) seen.append(events.poll(200, TimeUnit.MILLISECONDS) ?: break).append('\n')
                break
            }
        }
        return seen.toString()
    }

    /** The display of the Xvnc listening on [port] (read from its command line). */
    private fun displayOf(port: Int): String {
        val args = ProcessHandle.allProcesses().toList().mapNotNull { it.info().arguments().orElse(null) }
            .first { it.contains("-rfbport") && it[it.indexOf("-rfbport") + 1] == port.toString() }
        return args.first { it.startsWith(":") }
    }
}
