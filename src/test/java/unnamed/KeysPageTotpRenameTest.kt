package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts
import unnamed.KeysPageSheetTest.Companion.waitForDialog

/**
 * The Keys page's TOTP rows (ComposeContentLambda7 kind 2 over FingerprintRow) show the secret's current code;
 * Rename opens the rename dialog, whose Save stores the secret under the new name, its secret kept.
 */
@RunWith(RobolectricTestRunner::class)
class KeysPageTotpRenameTest {
    @Test
    fun renameStoresTheNewLabel() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val repository = component.totpSecretRepositoryProvider.get() as TotpSecretRepository
        runBlocking { repository.saveSecret(TotpEntry("t1", "old", "JBSWY3DPEHPK3PXP", null, null, "SHA1", 6, 30, 0L)) }
        onKeysPage { activity ->
            val listed = waitForTexts(activity) { "TOTP codes (1)" in it && "old" in it }
            // No issuer or account name: the row's subtitle lists neither (listOfNotNull), no "null".
            assertTrue(listed.toString(), listed.none { "null" in it })
            clickable(root(activity), "Rename")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val dialog = waitForDialog { clickable(it, "Save") != null }
            dialog.findSetText().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("work"))
            ShadowLooper.idleMainLooper()
            clickable(waitForDialog { clickable(it, "Save") != null }, "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "work" in it }
            assertTrue(shown.toString(), "work" in shown && "old" !in shown)
            val stored = runBlocking { repository.getAllSecrets() }.single()
            assertEquals("work", stored.label)
            assertEquals("JBSWY3DPEHPK3PXP", stored.secret)
        }
    }

    @Test
    fun aTotpRowShowsTheSecretsCurrentCode() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val repository = component.totpSecretRepositoryProvider.get() as TotpSecretRepository
        runBlocking { repository.saveSecret(TotpEntry("t1", "bank", "JBSWY3DPEHPK3PXP", null, null, "SHA1", 6, 30, 0L)) }
        // RFC 6238 over the secret's bytes (JBSWY3DPEHPK3PXP in base32) at the time step of [millis].
        fun code(millis: Long): String {
            val mac = javax.crypto.Mac.getInstance("HmacSHA1")
            mac.init(javax.crypto.spec.SecretKeySpec(java.math.BigInteger("48656c6c6f21deadbeef", 16).toByteArray(), "HmacSHA1"))
            val hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(millis / 30_000).array())
            val offset = hash.last().toInt() and 0xf
            val value = java.nio.ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
            return "%06d".format(value % 1_000_000)
        }
        onKeysPage { activity ->
            val before = code(System.currentTimeMillis())
            val shown = waitForTexts(activity) { texts -> "bank" in texts && (before in texts || code(System.currentTimeMillis()) in texts) }
            assertTrue(shown.toString(), before in shown || code(System.currentTimeMillis()) in shown)
        }
    }

    /** MainActivity turned to its Keys page, handed to [body]; closed after. */
    private fun onKeysPage(body: (MainActivity) -> Unit) {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            body(activity)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun androidx.compose.ui.semantics.SemanticsNode.findSetText(): androidx.compose.ui.semantics.SemanticsNode =
        if (SemanticsActions.SetText in config) this else children.firstNotNullOf { runCatching { it.findSetText() }.getOrNull() }
}
