package unnamed

import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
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

/**
 * A key row's menu (opened by a long press, in its own window; its looper tasks run one at a time as
 * ProfileEditorPageTest's are): Delete (KeyModelAction kind 2) deletes the key at once, and the list drops it.
 */
@RunWith(RobolectricTestRunner::class)
class KeysPageRowDeleteTest {
    @Test
    fun theRowMenusDeleteTakesTheKeyOffTheList() {
        val keys = ((RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent)
            .sshKeyRepositoryProvider.get() as SshKeyRepository
        val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "laptop")
        runBlocking {
            keys.storeKey(KeyRecord(label = "laptop", algorithm = "ssh-ed25519", privateKeyBytes = generated.privateKeyBytes,
                publicKey = generated.publicKeyOpenSsh, fingerprint = generated.fingerprintSha256, hardwareBacked = false, hardwareAlias = null))
        }
        val id = runBlocking { keys.listKeys() }.single().id
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue("laptop" in waitForTexts(activity) { "laptop" in it })
            clickable(root(activity), "laptop")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
            popupNode("Delete")!!.config[SemanticsActions.OnClick].action!!.invoke()
            for (i in 0 until 500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (runBlocking { keys.dao.getKeyRecordById(id) } == null) break
                Thread.sleep(10)
            }
            assertNull(runBlocking { keys.dao.getKeyRecordById(id) })
            val shown = waitForTexts(activity) { "laptop" !in it }
            assertTrue(shown.toString(), "laptop" !in shown)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The topmost window's node acting on a tap and showing [text], the main looper's tasks run one at a time meanwhile. */
    private fun popupNode(text: String): SemanticsNode? {
        for (i in 0 until 3000) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            WindowManagerGlobal.getInstance().windowViews.reversed().firstNotNullOfOrNull { view ->
                val root = MacroPresetContentTest.root(view) ?: return@firstNotNullOfOrNull null
                root.measureAndLayoutForTest()
                clickable(root.semanticsOwner.unmergedRootSemanticsNode, text)
            }?.let { return it }
            if (i % 100 == 0) Thread.sleep(10)
        }
        return null
    }
}
