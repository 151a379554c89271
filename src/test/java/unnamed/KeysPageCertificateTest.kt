package unnamed

import android.content.Intent
import android.net.Uri
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import sh.haven.core.stepca.OidcRedirectActivity
import sh.haven.stepca.stub.StepCaStub
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * A key row's Get certificate: the Keys page's sign-in dialog picks a saved authority (its CA over
 * HTTPS under its own root), the user signs in at its provider, and the certificate the CA signs is
 * kept on the key: a profile with that key then signs in to Debian's sshd trusting that CA (and
 * holding no authorized key for it) and runs a command there; the certificate removed, it is refused.
 */
@RunWith(RobolectricTestRunner::class)
class KeysPageCertificateTest {
    @Test
    fun aKeysCertificateGotThroughTheSignInLogsInToAnSshdTrustingTheCa() {
        StepCaStub(StepCaStub.newCaKey(), 3600, true).use { ca ->
            val app = RuntimeEnvironment.getApplication()
            val component = (app as HavenApp).generatedComponent() as HavenAppComponent
            val authorities = component.suspendFlowHolderProvider.get() as SuspendFlowHolder
            val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
            val base = ca.baseUrl()
            val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "laptop")
            val key = KeyRecord(label = "laptop", algorithm = "ssh-ed25519", privateKeyBytes = generated.privateKeyBytes,
                publicKey = generated.publicKeyOpenSsh, fingerprint = generated.fingerprintSha256, hardwareBacked = false, hardwareAlias = null)
            runBlocking {
                authorities.save(CaAuthority("ca1", "Test CA", base, base, "$base/authorize", "$base/token", "haven", null, "sso", "", ca.rootsPem, null, 1L))
                keys.storeKey(key)
            }
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            fun dialog() = MacroPresetContentTest.root(WindowManagerGlobal.getInstance().windowViews.last())!!
                .apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode
            fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
                node.children.firstNotNullOfOrNull { find(it, test) } ?: node.takeIf(test)
            try {
                DesktopPageTest.rearmFrames()
                ShadowLooper.idleMainLooper()
                clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
                waitForTexts(activity) { "laptop" in it }
                // The row's menu is a popup left uncomposed here (KeysPageExportTest says why): its
                // Get certificate is run as the item runs it.
                val model = ViewModelProvider(activity)[KeyManagerViewModel::class.java]
                model.certificateKey.value = model.keys.value.first { it.label == "laptop" }
                waitForTexts(activity) { "Test CA" in DesktopPageTest.texts(dialog()) }
                for ((label, text) in listOf("Account" to "alice@example.org", "Principals" to "alice")) {
                    find(dialog()) { SemanticsActions.SetText in it.config && label in DesktopPageTest.texts(it) }!!
                        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
                }
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                clickable(dialog(), "Sign in")!!.config[SemanticsActions.OnClick].action!!.invoke()

                var signed: SshKey? = null
                val deadline = System.currentTimeMillis() + 30_000
                while (signed?.certificateBytes == null && System.currentTimeMillis() < deadline) {
                    ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                    val browser = shadowOf(app).nextStartedActivity
                    if (browser?.dataString?.startsWith(base) == true) {
                        // The user signs in: the provider sends the browser back to the app's redirect.
                        val page = URL(browser.dataString).openConnection() as HttpsURLConnection
                        page.sslSocketFactory = TlsConfig.fromPem(ca.rootsPem).socketFactory
                        page.instanceFollowRedirects = false
                        OidcRedirectActivity.handleRedirect(Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))))
                    }
                    signed = runBlocking { keys.dao.findKey(key.id) }
                    Thread.sleep(20)
                }
                assertEquals("ca1", signed!!.caConfigId)
                OpenSshd("curve25519-sha256", ca.caPublicKeyLine()).use { sshd ->
                    // A profile signing in with the key alone, of which the sshd holds no authorized key.
                    val profile = ConnectionsViewModelTest.loopbackProfile(sshd.port, false, false)
                    for ((field, value) in listOf("username" to sshd.user, "sshPassword" to null, "password" to null, "keyId" to key.id)) {
                        ConnectionProfile::class.java.getField(field).apply { isAccessible = true }.set(profile, value)
                    }
                    runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile) }
                    val connections = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
                    val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
                    fun tapBox(): ConnectionState? {
                        val before = connections.connectionStates.value["p-1"]
                        ViewModelProvider(activity)[ConnectionsViewModel2::class.java].selectScreen(ScreenRoute.Connections)
                        waitForTexts(activity) { "Box" in it }
                        clickable(root(activity), "Box")!!.config[SemanticsActions.OnClick].action!!.invoke()
                        ScreenWindows.waitForTexts(activity) { "Connect" in it }
                        ScreenWindows.tap(activity, "Connect")
                        val until = System.currentTimeMillis() + 30_000
                        while (connections.connectionStates.value["p-1"].let { it == before || it == ConnectionState.CONNECTING } &&
                            System.currentTimeMillis() < until) {
                            if (prompter.pending.value != null) prompter.respond(true)
                            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                            Thread.sleep(20)
                        }
                        return connections.connectionStates.value["p-1"]
                    }
                    // With its certificate removed (the row menu's Remove certificate) the key is refused; attached again, it signs in.
                    KeyModelAction(model, signed!!, 0).produce()
                    while (runBlocking { keys.dao.findKey(key.id) }!!.certificateBytes != null) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                    assertEquals(ConnectionState.FAILED, tapBox())
                    KeyModelCallback(model, signed!!, 2).invoke(signed!!.certificateBytes)
                    while (runBlocking { keys.dao.findKey(key.id) }!!.certificateBytes == null) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                    assertEquals(ConnectionState.CONNECTED, tapBox())
                    val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
                    assertEquals("42", String(runBlocking { live.findSession("p-1")!!.exec("echo $((6*7))", 10_000) }.stdout).trim())
                }
            } finally {
                controller.pause().stop().destroy()
                ShadowLooper.idleMainLooper()
            }
        }
    }
}
