package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A USB serial profile opened on the UI bus opens a serial tab in the Terminal tab's view model
 * (from the view-model factory), and keys typed in the tab reach the shadowed CDC device.
 */
@RunWith(RobolectricTestRunner::class)
class SerialTabTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun usbSerialProfileOpensATabWhoseKeysReachTheDevice() {
        TerminalRegistryTest.attachUsbDevice(RuntimeEnvironment.getApplication())
        val profile = ConnectionProfile("Arduino", "2341:0043", 9600, "", "USBSERIAL")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        val model = (factory.hiltViewModelMap[TerminalViewModel::class.java] as Provider<Any>).get() as TerminalViewModel

        (component.uiBusProvider.get() as UiBus).post(OpenSessionEvent(profile.id, null))
        val deadline = System.currentTimeMillis() + 10_000
        while (model.sessionsFlow.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val tab = model.sessionsFlow.value.single()
        assertEquals("Arduino", tab.name)
        assertEquals("USBSERIAL", tab.type)
        val registry = component.terminalRegistryProvider.get() as TerminalRegistry
        val state = registry.sessions.value.getValue(tab.sessionId)
        assertEquals(SessionParams(9600, 8, 1, 0), state.params)

        "AT\r".forEach { tab.emulator.dispatchCharacter(0, it.code) }
        val sent = ByteArray(3)
        shadowOf(state.link.device.connection).readOutgoingData(sent)
        assertArrayEquals("AT\r".toByteArray(), sent)
        registry.disconnect(tab.sessionId)
    }
}
