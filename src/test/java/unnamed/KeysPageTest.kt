package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Keys tab's page (KeyScreensKt.keysPage) lists a stored key; its new-key dialog generates and lists another. */
@RunWith(RobolectricTestRunner::class)
class KeysPageTest {
    @Test
    fun thePageListsAStoredKeyAndItsGenerateDialogAddsOne() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val database = SshKeyRepositoryTest.database("keys-page-test.db")
        val model = KeyManagerViewModelTest.model(activity, database, KeyStore2(database), "keys-page-test")
        val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "laptop")
        runBlocking {
            model.keyDao.dao.upsert(SshKey("k1", "laptop", "ssh-ed25519", generated.privateKeyBytes, generated.publicKeyOpenSsh,
                generated.fingerprintSha256, 1_700_000_000_000L, false, false, null, null, null, true, null, null))
        }
        activity.setContent { keysPage(model) }

        assertTrue(pageTexts(activity).toString(), waitFor { "laptop" in pageTexts(activity) })
        node(root(activity.window.decorView)) { SemanticsActions.OnClick in it.config && "Generate key" in texts(it) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner
        dialog.getAllSemanticsNodes(true).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("desktop"))
        idle()
        dialog.getAllSemanticsNodes(true).first { SemanticsActions.OnClick in it.config && "Generate" in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        assertTrue(pageTexts(activity).toString(), waitFor { "desktop" in pageTexts(activity) })
        assertEquals(listOf("desktop", "laptop"), model.keys.value.map { it.label }.sorted())
        assertEquals("ssh-ed25519", model.keys.value.first { it.label == "desktop" }.keyType)
        controller.pause().stop().destroy()
        idle()
        database.close()
    }

    private fun idle() {
        DesktopPageTest.rearmFrames()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun waitFor(shown: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (shown()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun root(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun pageTexts(activity: ComponentActivity): List<String> = texts(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.children.flatMap { texts(it) }

    private fun node(root: RootForTest?, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        root!!.semanticsOwner.getAllSemanticsNodes(false).firstOrNull(test)
}
