package unnamed

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The key manager's key row (VncSessionEffects over KeyDetailContent) shows a key; a long press opens its menu; a rename is stored. */
@RunWith(RobolectricTestRunner::class)
class KeyDetailContentTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    fun rearmComposeDispatcher() = DesktopPageTest.rearmFrames()

    @Test
    fun theKeyRowShowsTheKeyAndItsMenuRenamesIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val database = SshKeyRepositoryTest.database("key-detail-test.db")
        val dao = KeyStore2(database)
        val model = KeyManagerViewModelTest.model(activity, database, dao, "key-detail-test")
        val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "laptop")
        val stored = SshKey("k1", "laptop", "ssh-ed25519", generated.privateKeyBytes, generated.publicKeyOpenSsh,
            generated.fingerprintSha256, 1_700_000_000_000L, false, false, null, null, null, true, null, null)
        runBlocking { model.keyDao.dao.upsert(stored) }
        val key = runBlocking { model.keyDao.dao.findKey("k1") }!!
        val menuKeyId = mutableStateOf<String?>(null)
        val renameTarget = mutableStateOf<Any?>(null)
        val row = VncSessionEffects(activity, model, ValueHolder5 { emptyMap<String, Any>() }, ValueHolder5 { emptyMap<String, Boolean>() },
            menuKeyId, renameTarget, mutableStateOf<Any?>(null), mutableStateOf<Set<String>?>(null))
        activity.setContent { row.invoke5(key, false, false, currentComposer, 0) }
        ShadowLooper.idleMainLooper()

        val shown = texts(root(activity.window.decorView))
        assertTrue(shown.toString(), shown.containsAll(listOf(key.label, key.keyType, key.fingerprintSha256)))
        find(root(activity.window.decorView)) { SemanticsActions.OnLongClick in it.config }!!
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        // The long press opens this row's actions menu (a popup, left uncomposed here: its
        // position polling never lets the paused main looper go idle).
        assertEquals(key.id, menuKeyId.value)
        menuKeyId.value = null
        ShadowLooper.idleMainLooper()

        // The rename dialog's confirm (the same handler's kind 1) stores the trimmed name.
        renameTarget.value = key
        InputChangeHandler(model, key, renameTarget as MutableState<Any?>, 1.toByte()).invoke("  Work laptop ")
        val deadline = System.currentTimeMillis() + 10_000
        while (runBlocking { model.keyDao.dao.findKey(key.id) }!!.label != "Work laptop" && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("Work laptop", runBlocking { model.keyDao.dao.findKey(key.id) }!!.label)
        assertNull(renameTarget.value)
        database.close()
    }

    private fun root(view: View): SemanticsNode = MacroPresetContentTest.root(view).semanticsOwner.unmergedRootSemanticsNode

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, test) } ?: node.takeIf(test)
}
