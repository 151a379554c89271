package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import java.security.KeyPairGenerator
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The Keys page's add sheet (ItemsScreen over the first commit's DesktopScreenContent): its rows
 * paste a key or a TOTP secret from the clipboard and open the new age identity dialog; a kept TOTP
 * secret is listed in the page's TOTP section with its current code.
 */
@RunWith(RobolectricTestRunner::class)
class KeysPageSheetTest {
    private fun component() = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent

    private fun clip(text: String) {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("test", text))
    }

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

    /** A private key on the clipboard is read by the sheet's Paste key row, kept and listed under its comment. */
    @Test
    fun pasteKeyKeepsTheClipboardsKey() {
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val pem = ByteArrayOutputStream().also { OpenSSHKeyPairResourceWriter.INSTANCE.writePrivateKey(pair, "clipped", null, it) }
        clip(pem.toString(Charsets.UTF_8))
        onKeysPage { activity ->
            openSheetRow(activity, "Paste key from clipboard")
            val shown = waitForTexts(activity) { "clipped" in it }
            assertTrue(shown.toString(), "clipped" in shown)
            val keys = component().sshKeyRepositoryProvider.get() as SshKeyRepository
            assertEquals("ecdsa-sha2-nistp256", runBlocking { keys.listKeys() }.single().keyType)
        }
    }

    /** Text that is neither a private nor a public key is refused with the page's message. */
    @Test
    fun pasteKeyRefusesOtherText() {
        clip("hello")
        onKeysPage { activity ->
            openSheetRow(activity, "Paste key from clipboard")
            val shown = waitForTexts(activity) { "Clipboard does not hold a key" in it }
            assertTrue(shown.toString(), "Clipboard does not hold a key" in shown)
        }
    }

    /** An otpauth URI on the clipboard is kept as a TOTP secret by the sheet's Paste TOTP row, then listed with its code and deleted. */
    @Test
    fun pasteTotpKeepsAnOtpauthSecret() {
        clip("otpauth://totp/Example:alice?secret=JBSWY3DPEHPK3PXP&issuer=Example")
        onKeysPage { activity ->
            openSheetRow(activity, "Paste TOTP from clipboard")
            val shown = waitForTexts(activity) { texts -> texts.any { it.startsWith("TOTP secret imported") } }
            assertTrue(shown.toString(), "TOTP secret imported: Example:alice" in shown)
            val repository = component().totpSecretRepositoryProvider.get() as TotpSecretRepository
            assertEquals("JBSWY3DPEHPK3PXP", runBlocking { repository.getAllSecrets() }.single().secret)

            // The TOTP section lists it with its current code; Delete removes it.
            val now = System.currentTimeMillis()
            val codes = listOf(now, now - 30_000).map { HavenUtils.totp("JBSWY3DPEHPK3PXP", it, HashAlgorithm.SHA1, 6, 30) }
            val listed = waitForTexts(activity) { texts -> "TOTP codes (1)" in texts && codes.any { it in texts } }
            assertTrue(listed.toString(), codes.any { it in listed })
            clickable(root(activity), "Delete")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val after = waitForTexts(activity) { "Example:alice" !in it }
            assertTrue(after.toString(), "Example:alice" !in after)
            assertTrue(runBlocking { repository.getAllSecrets() }.isEmpty())
        }
    }

    /** A bare Base32 secret is kept too (named TOTP); other text is refused. */
    @Test
    fun pasteTotpTakesABareSecretAndRefusesOtherText() {
        clip("JBSW Y3DP EHPK 3PXP")
        onKeysPage { activity ->
            openSheetRow(activity, "Paste TOTP from clipboard")
            val shown = waitForTexts(activity) { texts -> texts.any { it.startsWith("TOTP secret imported") } }
            assertTrue(shown.toString(), "TOTP secret imported: TOTP" in shown)
            clip("not a secret!")
            openSheetRow(activity, "Paste TOTP from clipboard")
            val refused = waitForTexts(activity) { "Not a valid otpauth:// URI or base32 secret" in it }
            assertTrue(refused.toString(), "Not a valid otpauth:// URI or base32 secret" in refused)
        }
    }

    /** The New age identity row opens its dialog; Generate makes the identity, listed under Age identities. */
    @Test
    fun newAgeIdentityGeneratesAndListsIt() {
        onKeysPage { activity ->
            openSheetRow(activity, "New age identity")
            val dialog = waitForDialog { clickable(it, "Generate") != null }
            dialog.findSetText().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("backup"))
            ShadowLooper.idleMainLooper()
            clickable(waitForDialog { clickable(it, "Generate") != null }, "Generate")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "backup" in it }
            assertTrue(shown.toString(), "Age identities (1)" in shown && "backup" in shown)
            val ages = component().ageIdentityRepositoryProvider.get() as AgeIdentityRepository
            assertEquals(listOf("backup"), runBlocking { ages.dao.listIdentities() }.map { it.name })
        }
    }

    /** The new age identity dialog's Cancel closes it (the screen's dismissal, ToggleLambda kind 6); no identity is made. */
    @Test
    fun newAgeIdentityCancelClosesTheDialog() {
        onKeysPage { activity ->
            openSheetRow(activity, "New age identity")
            clickable(waitForDialog { clickable(it, "Cancel") != null }, "Cancel")!!.config[SemanticsActions.OnClick].action!!.invoke()
            for (i in 0 until 100) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                if (!ShadowDialog.getLatestDialog().isShowing) break
                Thread.sleep(10)
            }
            assertTrue(!ShadowDialog.getLatestDialog().isShowing)
            val ages = component().ageIdentityRepositoryProvider.get() as AgeIdentityRepository
            assertEquals(0, runBlocking { ages.dao.listIdentities() }.size)
        }
    }

    private fun SemanticsNode.findSetText(): SemanticsNode =
        if (SemanticsActions.SetText in config) this else children.firstNotNullOf { runCatching { it.findSetText() }.getOrNull() }

    companion object {
        private fun dialogRoot(view: View): RootForTest? = when {
            view is RootForTest -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dialogRoot(view.getChildAt(it)) }
            else -> null
        }

        /** The semantics of the dialog showing last, once [done] holds for it (frames run meanwhile). */
        @JvmStatic
        fun waitForDialog(done: (SemanticsNode) -> Boolean): SemanticsNode {
            for (i in 0 until 500) {
                if (i % 50 == 0) DesktopPageTest.rearmFrames()
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                val dialog = ShadowDialog.getLatestDialog()
                val owner = dialog?.takeIf { it.isShowing }?.window?.decorView?.let { dialogRoot(it) }
                if (owner != null) {
                    owner.measureAndLayoutForTest()
                    val node = owner.semanticsOwner.unmergedRootSemanticsNode
                    if (done(node)) return node
                }
                Thread.sleep(10)
            }
            throw AssertionError("no dialog came up")
        }

        /** The page's Add button opens the add sheet; the sheet's row titled [title] is tapped. */
        @JvmStatic
        fun openSheetRow(activity: Activity, title: String) {
            clickable(root(activity), "Add")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val sheet = waitForDialog { clickable(it, title) != null }
            clickable(sheet, title)!!.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
        }
    }
}
