package unnamed

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts
import unnamed.KeysPageSheetTest.Companion.openSheetRow
import unnamed.KeysPageSheetTest.Companion.waitForDialog

/**
 * The Keys page's security-key row (ActionButtons, then CreatePasswordDialog: a key registered on the
 * security key with a PIN), the resident keys read from the key (ItemLambda), and a saved password's
 * row deleted through its dialog (ItemAction), and the keys read imported (DialogHelpers.d,
 * ActionButtonsLambda kind 1).
 */
@RunWith(RobolectricTestRunner::class)
class KeysPageSecurityKeyTest {
    private fun component() = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent

    private fun onKeysPage(test: (Activity) -> Unit) {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "Add" in it }
            test(activity)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun SemanticsNode.textFields(): List<SemanticsNode> =
        (if (SemanticsActions.SetText in config) listOf(this) else emptyList()) + children.flatMap { it.textFields() }

    private fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + node.children.flatMap { labels(it) }

    private fun described(node: SemanticsNode, label: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { described(it, label) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && label in labels(it) }

    private fun click(node: SemanticsNode, text: String) {
        clickable(node, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aKeyIsRegisteredOnTheSecurityKeyWithAMatchingPinOfFourCharacters() {
        val authenticator = component().httpClient2Provider.get() as HttpClient2
        val securityKey = SecurityKey("4321")
        authenticator.transport = securityKey
        onKeysPage { activity ->
            openSheetRow(activity, "Security key")
            click(waitForDialog { clickable(it, "New key with a PIN") != null }, "New key with a PIN")
            val fields = waitForDialog { clickable(it, "Create") != null }.textFields()
            assertEquals(3, fields.size)
            fun type(index: Int, text: String) {
                waitForDialog { it.textFields().size == 3 }.textFields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
                ShadowLooper.idleMainLooper()
            }
            type(0, "token")
            // Three characters, matching, and four that differ leave Create disabled.
            type(1, "432")
            type(2, "432")
            assertTrue(SemanticsProperties.Disabled in clickable(waitForDialog { true }, "Create")!!.config)
            type(1, "4321")
            type(2, "4322")
            val mismatch = waitForDialog { clickable(it, "Create") != null }
            assertTrue(SemanticsProperties.Disabled in clickable(mismatch, "Create")!!.config)
            type(2, "4321")
            val ready = waitForDialog { SemanticsProperties.Disabled !in clickable(it, "Create")!!.config }
            click(ready, "Create")
            val shown = waitForTexts(activity) { "token" in it }
            assertTrue(shown.toString(), "token" in shown && "sk-ecdsa-sha2-nistp256@openssh.com" in shown)
            assertEquals(1, securityKey.credentials.size)
        }
    }

    @Test
    fun aSavedPasswordIsDeletedFromItsRowsDialog() {
        val profile = ConnectionProfile("p-pw", "Box", "127.0.0.1", 22, "alice", "secret", null,
            null, false, null, null, null, null, 0, null, null, null, null, false, null, null, false, false, 0,
            null, null, null, null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
            null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null, false, null, false,
            null, null, null, null, null, null, null, false, null, false, null, 0, null,
            1.inv() and 0x8.inv() and 0x20.inv() and 0x10000000.inv() and 0x20000000.inv(), -1, -1, -1)
        val repository = component().profileRepository2Provider.get() as ProfileRepository2
        runBlocking { repository.encryptAndSave(profile) }
        onKeysPage { activity ->
            waitForTexts(activity) { "Passwords (1)" in it && "Box" in it }
            // The row's trailing button (described "Delete Box") opens the entry's dialog.
            val button = described(root(activity), "Delete Box")!!
            button.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            click(waitForDialog { clickable(it, "Delete") != null }, "Delete")
            val after = waitForTexts(activity) { "Box" !in it }
            assertTrue(after.toString(), "Passwords (1)" !in after && "Box" !in after)
            val kept = runBlocking { repository.findProfile("p-pw") }!!
            assertEquals("Box", kept.label)
            assertNull(kept.sshPassword)
        }
    }

    @Test
    fun theSecurityKeysResidentSshKeysAreReadWithItsPin() {
        val context = RuntimeEnvironment.getApplication()
        val database = SshKeyRepositoryTest.database("key-discovery.db")
        val model = KeyManagerViewModelTest.model(context, database, KeyStore2(database), "key-discovery")
        val securityKey = SecurityKey("4321")
        model.settings.transport = securityKey
        val request = mapOf(
            1 to MessageDigest.getInstance("SHA-256").digest("me".toByteArray()),
            2 to mapOf("id" to "ssh:"),
            3 to mapOf("id" to "me".toByteArray(), "name" to "me"),
            4 to listOf(mapOf("alg" to HttpClient2.ES256, "type" to "public-key")),
            7 to mapOf("rk" to true, "uv" to true),
        )
        assertEquals(0, securityKey.transceive(HttpClient2.MAKE_CREDENTIAL, Cbor.encode(request))[0].toInt())
        val dialog = mutableStateOf(true)

        ItemLambda(model, dialog).produce()
        assertFalse(dialog.value)
        val deadline = System.currentTimeMillis() + 20_000
        while (model.discoveredKeys.value.isEmpty() && System.currentTimeMillis() < deadline) {
            (model.settings.promptState.value as? PinPrompt)?.request?.submit("4321")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val found = model.discoveredKeys.value.single()
        assertEquals("ssh:", found.rpId)
        assertEquals("me", found.userName)
        assertEquals("sk-ecdsa-sha2-nistp256@openssh.com", found.algorithmName)
        assertFalse(model.isDiscovering.value)
        database.close()
    }

    /** A resident SSH credential for "me" made on [securityKey], as ssh-keygen -O resident does. */
    private fun residentKey(securityKey: SecurityKey) {
        val request = mapOf(
            1 to MessageDigest.getInstance("SHA-256").digest("me".toByteArray()),
            2 to mapOf("id" to "ssh:"),
            3 to mapOf("id" to "me".toByteArray(), "name" to "me"),
            4 to listOf(mapOf("alg" to HttpClient2.ES256, "type" to "public-key")),
            7 to mapOf("rk" to true, "uv" to true),
        )
        assertEquals(0, securityKey.transceive(HttpClient2.MAKE_CREDENTIAL, Cbor.encode(request))[0].toInt())
    }

    @Test
    fun theKeysReadFromTheSecurityKeyAreImportedUnderTheTypedName() {
        val authenticator = component().httpClient2Provider.get() as HttpClient2
        val securityKey = SecurityKey("4321")
        authenticator.transport = securityKey
        residentKey(securityKey)
        onKeysPage { activity ->
            openSheetRow(activity, "Security key")
            click(waitForDialog { clickable(it, "Read keys from the security key") != null }, "Read keys from the security key")
            val deadline = System.currentTimeMillis() + 20_000
            while (authenticator.lastResult == null && System.currentTimeMillis() < deadline) {
                (authenticator.promptState.value as? PinPrompt)?.request?.submit("4321")
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            openSheetRow(activity, "Import offered keys")
            val dialog = waitForDialog { clickable(it, "Import") != null && it.textFields().size == 1 }
            dialog.textFields().single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("yubi"))
            ShadowLooper.idleMainLooper()
            click(waitForDialog { clickable(it, "Import") != null }, "Import")
            val shown = waitForTexts(activity) { "yubi" in it && "Imported 1 resident SSH key" in it }
            assertTrue(shown.toString(), "sk-ecdsa-sha2-nistp256@openssh.com" in shown)
        }
        val stored = runBlocking { (component().sshKeyRepositoryProvider.get() as SshKeyRepository).dao.getAll() }.single { it.label == "yubi" }
        val sk = UiUtils.decodeKeyBlob(stored.privateKeyBytes)
        assertEquals("sk-ecdsa-sha2-nistp256@openssh.com", sk.name)
        assertEquals(securityKey.credentials.keys.single(), Base64.getEncoder().encodeToString(sk.privateKey))
    }

    @Test
    fun theSecurityKeysPinIsAskedInADialogOnThePageAndItsAnswerReadsTheKeys() {
        val authenticator = component().httpClient2Provider.get() as HttpClient2
        val securityKey = SecurityKey("4321")
        authenticator.transport = securityKey
        residentKey(securityKey)
        onKeysPage { activity ->
            openSheetRow(activity, "Security key")
            click(waitForDialog { clickable(it, "Read keys from the security key") != null }, "Read keys from the security key")
            val pin = waitForDialog { clickable(it, "OK") != null && it.textFields().size == 1 }
            pin.textFields().single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("4321"))
            ShadowLooper.idleMainLooper()
            click(waitForDialog { clickable(it, "OK") != null }, "OK")
            val deadline = System.currentTimeMillis() + 20_000
            while (authenticator.lastResult == null && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            assertTrue(authenticator.lastResult != null)
            assertNull(authenticator.promptState.value)
        }
    }

    /** Read keys on a security key that holds none: the page says so (the view model's message, its snackbar). */
    @Test
    fun aSecurityKeyWithNoResidentKeysIsToldOnThePage() {
        val authenticator = component().httpClient2Provider.get() as HttpClient2
        authenticator.transport = SecurityKey("4321")
        onKeysPage { activity ->
            openSheetRow(activity, "Security key")
            click(waitForDialog { clickable(it, "Read keys from the security key") != null }, "Read keys from the security key")
            var shown = emptyList<String>()
            for (i in 0 until 1000) {
                (authenticator.promptState.value as? PinPrompt)?.request?.submit("4321")
                shown = waitForTexts(activity) { true }
                if ("No SSH resident keys found on this security key" in shown) break
                Thread.sleep(10)
            }
            assertTrue(shown.toString(), "No SSH resident keys found on this security key" in shown)
        }
    }
}
