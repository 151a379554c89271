package unnamed

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import com.sun.jna.NativeLibrary
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.streams.toList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.rdp.RdpAudioMode
import sh.haven.rdp.RdpClientTest

/**
 * The desktop screen's (ResultsScreens) slots over the view model: the tab list's tap and Close
 * (`ViewModelHandler` 15 and 21, the first commit's `ViewModelCallback` 21) and the stamps its overlay
 * button reads; a VNC tab's key slots (`ViewModelCallback` 27/28) and text slot (25) reaching Xvnc; an RDP
 * tab's key slots (3/4) reaching the RDP stand-in as scancodes.
 */
@RunWith(RobolectricTestRunner::class)
class DesktopScreenSlotsTest {
    @Test
    fun aTabSelectedFromTheListIsStampedAndAClosedTabsStampGoes() {
        val vm = viewModel()
        val first = rdpTab("rdp-a")
        val second = rdpTab("rdp-b")
        vm._tabs.value = listOf(first, second)
        ShadowLooper.idleMainLooper()
        val firstStamp = vm.timestamps.value["rdp-a"]
        assertTrue(vm.timestamps.value.toString(), firstStamp != null && "rdp-b" !in vm.timestamps.value)

        ViewModelHandler(vm, 15).invoke(1)
        ShadowLooper.idleMainLooper()
        assertEquals(1, vm.selectedIndex.value)
        assertTrue(vm.timestamps.value.toString(), vm.timestamps.value["rdp-b"] != null)
        assertEquals(firstStamp, vm.timestamps.value["rdp-a"])

        ViewModelHandler(vm, 21).invoke("rdp-a")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("rdp-b"), vm.tabs.value.map { it.id })
        assertEquals(setOf("rdp-b"), vm.timestamps.value.keys)
    }

    @Test
    fun aVncTabsKeyAndTextSlotsReachTheServer() {
        val server = DesktopViewModelTest()
        server.startXvnc()
        val xev = ProcessBuilder("xev", "-display", displayOf(server.port), "-root", "-event", "keyboard")
            .redirectErrorStream(true).start()
        val events = LinkedBlockingQueue<String>()
        val reader = Thread { xev.inputStream.bufferedReader().forEachLine { events.add(it) } }.apply { isDaemon = true; start() }
        val scope = CoroutineScope(Dispatchers.Main)
        try {
            val vm = viewModel()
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
            // Return (0xff0d) pressed and released through the key slots, then "b" through the text slot.
            ViewModelHandler(vm, 27).invoke(0xff0d)
            ViewModelHandler(vm, 28).invoke(0xff0d)
            val enter = awaitEvents(events) { it.contains("KeyRelease") }
            ViewModelHandler(vm, 25).invoke("b")
            val typed = awaitEvents(events) { it.contains("KeyRelease") }
            vm.sessions.value.forEach { vm.closeTab(it.id) }
            assertTrue(enter, enter.contains("KeyPress") && enter.contains("Return"))
            assertTrue(typed, typed.contains("KeyPress") && typed.contains("keysym 0x62, b)"))
        } finally {
            scope.cancel()
            xev.destroy()
            xev.waitFor()
            reader.join(1000)
            server.stop()
        }
    }

    /**
     * An RDP tab's key slots (`ViewModelHandler` 3/4): a named keysym (Return) as its scancode pressed and
     * released, a character's keysym typed once, on the press, through the tab's layout (US, the test's locale).
     */
    @Test
    fun anRdpTabsKeySlotsSendScancodes() {
        RdpClientTest.buildStandIn()
        val stub = NativeLibrary.getInstance(File("target/native/librdp_transport.so").absolutePath)
        val scope = CoroutineScope(Dispatchers.Main)
        try {
            val vm = viewModel()
            scope.launch { vm.selectedTab.collect {} }
            vm.connectRdp("127.0.0.1", 3389, "user", "secret", "", false, null, null, true, 32, null, false,
                null, null, false, false, false)
            for (i in 0 until 1000) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                val tab = vm.selectedTab.value
                if (tab != null && tab.connected.value == true) break
                Thread.sleep(20)
            }
            stub.getFunction("rdp_stub_clear_keys").invokeVoid(arrayOf())
            ViewModelHandler(vm, 3).invoke(0xff0d)
            ViewModelHandler(vm, 4).invoke(0xff0d)
            ViewModelHandler(vm, 3).invoke(0x61)
            ViewModelHandler(vm, 4).invoke(0x61)
            var log = ""
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                log = stub.getFunction("rdp_stub_key_log").invokeString(arrayOf(), false)
                if (log.length >= "s1c+ s1c- s1e+ s1e- ".length) break
                Thread.sleep(20)
            }
            vm.tabs.value.forEach { vm.closeTab(it.id) }
            assertEquals("s1c+ s1c- s1e+ s1e- ", log)
        } finally {
            scope.cancel()
        }
    }

    private fun rdpTab(id: String): RdpConnectionState {
        val session = RdpSession(id, "127.0.0.1", 3389, "user", "secret", "", 800, 600, true, 32, null, null, null,
            false, RdpAudioMode.DISABLED, null, false, null, false, null, false, null)
        return RdpConnectionState(id, "desk", 0, session, ValueStateFlow<Any?>(null), "profile-$id")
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

    private fun displayOf(port: Int): String {
        val args = ProcessHandle.allProcesses().toList().mapNotNull { it.info().arguments().orElse(null) }
            .first { it.contains("-rfbport") && it[it.indexOf("-rfbport") + 1] == port.toString() }
        return args.first { it.startsWith(":") }
    }
}
