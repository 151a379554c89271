package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sh.haven.stepca.stub.StepCaStub

/**
 * The step-CA form (ServerSettingsContent): a CA URL and root fingerprint, Look up, and the CA's
 * one OIDC provisioner fills the manual fields shown after it.
 */
@RunWith(RobolectricTestRunner::class)
class ServerSettingsContentTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    fun rearmComposeDispatcher() = DesktopPageTest.rearmFrames()


    @Test
    fun lookUpShowsTheFieldsFilledFromTheCa() {
        StepCaStub(StepCaStub.newCaKey(), 3600, true).use { ca ->
            val s = Array(27) { SnapshotStates.mutableStateOf("") }
            s[4].value = false; s[7].value = false; s[8].value = EmptyItems.INSTANCE; s[23].value = false
            for (i in listOf(19, 24, 25, 26)) s[i].value = null
            s[5].value = ca.baseUrl()
            s[6].value = CaAuthority.fingerprintOf(ca.rootsPem)
            val lookUp = TernaryFunction { url, fingerprint, _ -> CaProvisionerLookup.lookUp(url as String, fingerprint as String) }
            @Suppress("UNCHECKED_CAST")
            val none = ActionCallbacks(object : androidx.activity.result.ActivityResultLauncher<Any>() {
                override fun launch(input: Any, options: androidx.core.app.ActivityOptionsCompat?) {}
                override fun unregister() {}
                override val contract = androidx.activity.result.contract.ActivityResultContracts.GetContent()
                    as androidx.activity.result.contract.ActivityResultContract<Any, *>
            })
            val form = ServerSettingsContent(CoroutineScope(Dispatchers.IO), lookUp, none, TernaryFunction { _, _, _ -> null },
                s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14], s[15], s[16], s[17], s[18],
                s[19], s[20], s[21], none, s[23], s[24], s[25], s[26])
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            val activity = controller.get()
            try {
                activity.setContent { form.invoke(currentComposer, 1) }
                DesktopPageTest.waitForTexts(activity) { "Look up" in it }
                val node = DesktopPageTest.clickable(DesktopPageTest.root(activity), "Look up")
                node!!.config[SemanticsActions.OnClick].action!!.invoke()
                val shown = DesktopPageTest.waitForTexts(activity) { "Issuer" in it }
                assertTrue("$shown", "Issuer" in shown && "Check CA" in shown)
                assertEquals("sso", s[9].value)
                assertEquals("haven", s[10].value)
                assertEquals(ca.baseUrl(), s[12].value)
                assertEquals(ca.baseUrl() + "/token", s[14].value)
                assertEquals(ca.baseUrl(), s[17].value)
                assertEquals("sso@127.0.0.1", s[18].value)
            } finally {
                controller.pause().stop().destroy()
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
    }
}
