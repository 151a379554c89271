package unnamed

import androidx.lifecycle.SavedStateHandle
import com.sun.jna.NativeLibrary
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp
import sh.haven.rdp.RdpClientTest

/**
 * The text on an RDP server's clipboard reaches the tab's remote-clipboard flow through the
 * session's RemoteClipboardCallback and its listener (UiEventHandler kind 1), as the view model's
 * RDP connect wires them; the RDP engine is the native stand-in (stubs/native), whose server
 * announces the clipboard text set here once connected.
 */
@RunWith(RobolectricTestRunner::class)
class RdpRemoteClipboardTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun buildStandIn() {
        RdpClientTest.buildStandIn()
    }

    @After
    fun clearServerClipboard() {
        serverClipboard(null)
    }

    private fun serverClipboard(text: String?) {
        NativeLibrary.getInstance(File("target/native/librdp_transport.so").absolutePath)
            .getFunction("rdp_stub_set_server_clipboard").invokeVoid(arrayOf<Any?>(text))
    }

    private fun viewModel(): DesktopViewModel {
        val component = (context as HavenApp).generatedComponent() as HavenAppComponent
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        return (factory.hiltViewModelMap[DesktopViewModel::class.java] as Provider<Any>).get() as DesktopViewModel
    }

    /**
     * Opens an RDP tab on the stand-in (the twelfth argument is the session's clipboard sharing, as
     * the connect coroutine reads its arguments) and waits until its connect thread is done, so
     * every callback of the connect has run.
     */
    private fun connect(vm: DesktopViewModel, shareClipboard: Boolean): RdpConnectionState {
        vm.connectRdp("127.0.0.1", 3389, "user", "secret", "", false, null, null, true, 32, null, shareClipboard,
            null, null, false, false, false)
        val deadline = System.currentTimeMillis() + 20_000
        var tab: RdpConnectionState? = null
        while (tab == null && System.currentTimeMillis() < deadline) {
            tab = vm.sessions.value.singleOrNull() as RdpConnectionState?
            if (tab == null) Thread.sleep(50)
        }
        assertTrue("no RDP tab", tab != null)
        Thread.getAllStackTraces().keys.firstOrNull { it.name == "rdp-" + tab!!.session.id }?.join(10_000)
        assertEquals(true, tab!!._connected.value)
        return tab
    }

    @Test
    fun serversClipboardTextReachesTheTab() {
        serverClipboard("copied on the server")
        val vm = viewModel()
        val tab = connect(vm, true)
        assertEquals("copied on the server", tab._remoteClipboard.value)
        vm.removeSession(tab.id)
    }

    @Test
    fun unsharedClipboardIsNotApplied() {
        serverClipboard("copied on the server")
        val vm = viewModel()
        val tab = connect(vm, false)
        assertNull(tab._remoteClipboard.value)
        vm.removeSession(tab.id)
    }

    /** An empty clipboard is dropped, and so is text that comes after the session closed. */
    @Test
    fun emptyTextAndTextAfterCloseAreDropped() {
        serverClipboard("")
        val vm = viewModel()
        val tab = connect(vm, true)
        assertNull(tab._remoteClipboard.value)
        vm.removeSession(tab.id)
        assertTrue(tab.session.closed)
        RemoteClipboardCallback(tab.session).onRemoteClipboard("after close")
        assertNull(tab._remoteClipboard.value)
    }
}
