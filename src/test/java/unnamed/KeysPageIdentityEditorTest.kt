package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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
import unnamed.KeysPageSheetTest.Companion.openSheetRow
import unnamed.KeysPageSheetTest.Companion.waitForDialog

/**
 * The Keys page's SSH identity editor (SignatureSection, saved by ProfileToolLambda): a new identity
 * made from the add sheet, then edited from its row with the password left blank, which keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class KeysPageIdentityEditorTest {
    private fun SemanticsNode.textFields(): List<SemanticsNode> =
        (if (SemanticsActions.SetText in config) listOf(this) else emptyList()) + children.flatMap { it.textFields() }

    private fun type(index: Int, text: String) {
        waitForDialog { it.textFields().size >= 3 }.textFields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun save() {
        clickable(waitForDialog { clickable(it, "Save") != null }, "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aNewIdentityIsSavedAndABlankPasswordKeepsItsPasswordOnEdit() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val repository = component.sshIdentityRepositoryProvider.get() as SshIdentityRepository
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "Add" in it }
            openSheetRow(activity, "New SSH identity")
            waitForDialog { clickable(it, "Save") != null && "New SSH identity" in DesktopPageTest.texts(it) }
            type(0, "work")
            type(1, "alice")
            type(2, "s3cret")
            save()
            val listed = waitForTexts(activity) { "work" in it }
            assertTrue(listed.toString(), "SSH identities (1)" in listed && "alice" in listed)
            val saved = runBlocking { repository.listIdentities() }.single()
            assertEquals("s3cret", saved.password)

            clickable(root(activity), "work")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForDialog { "Edit SSH identity" in DesktopPageTest.texts(it) }
            type(1, "bob")
            save()
            waitForTexts(activity) { "bob" in it }
            val edited = runBlocking { repository.listIdentities() }.single()
            assertEquals(saved.id, edited.id)
            assertEquals("bob", edited.username)
            assertEquals("s3cret", edited.password)
            assertEquals(saved.createdAt, edited.createdAt)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }
}
