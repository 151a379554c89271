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
 * The Keys page's TOTP rows (ComposeContentLambda7 kind 2 over FingerprintRow): Rename opens the
 * rename dialog, whose Save stores the secret under the new name, its secret kept.
 */
@RunWith(RobolectricTestRunner::class)
class KeysPageTotpRenameTest {
    @Test
    fun renameStoresTheNewLabel() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val repository = component.totpSecretRepositoryProvider.get() as TotpSecretRepository
        runBlocking { repository.saveSecret(TotpEntry("t1", "old", "JBSWY3DPEHPK3PXP", null, null, "SHA1", 6, 30, 0L)) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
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
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun androidx.compose.ui.semantics.SemanticsNode.findSetText(): androidx.compose.ui.semantics.SemanticsNode =
        if (SemanticsActions.SetText in config) this else children.firstNotNullOf { runCatching { it.findSetText() }.getOrNull() }
}
