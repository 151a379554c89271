package unnamed

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.ViewModelProvider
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

/**
 * The Keys page's SSH keys header (ScaffoldContentLambda classId 1): its title counts the keys and a
 * tap collapses the section (its rows go, the header stays) and expands it again; a key named as the
 * USB drive's is listed under the drive header (ComposableLambda6 tag 3) instead, once that collapsed header is tapped.
 */
@RunWith(RobolectricTestRunner::class)
class KeysPageSshHeaderTest {
    @Test
    fun theHeaderCountsAndCollapsesTheKeys() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
        for (label in listOf("laptop", "USB drive VM (ephemeral)")) {
            val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, label)
            runBlocking {
                keys.storeKey(KeyRecord(label = label, algorithm = "ssh-ed25519", privateKeyBytes = generated.privateKeyBytes,
                    publicKey = generated.publicKeyOpenSsh, fingerprint = generated.fingerprintSha256, hardwareBacked = false, hardwareAlias = null))
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "SSH keys (1)" in it && "laptop" in it }
            // The drive keys' section starts collapsed (MainScreen: open while "drive" is toggled); its header's tap opens it.
            assertTrue(shown.toString(), "USB drive keys (1)" in shown && "USB drive VM (ephemeral)" !in shown)
            clickable(root(activity), "USB drive keys (1)")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "USB drive VM (ephemeral)" in it }
            clickable(root(activity), "SSH keys (1)")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val collapsed = waitForTexts(activity) { "laptop" !in it }
            assertTrue(collapsed.toString(), "SSH keys (1)" in collapsed && "USB drive VM (ephemeral)" in collapsed)
            clickable(root(activity), "SSH keys (1)")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue("laptop" in waitForTexts(activity) { "laptop" in it })
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** In manual order a row's Move down (KeyModelAction kind 5, as its menu item runs it) lists the key after its neighbour. */
    @Test
    fun aKeyMovedDownIsListedAfterItsNeighbour() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
        for (label in listOf("alpha", "beta")) {
            val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, label)
            runBlocking {
                keys.storeKey(KeyRecord(label = label, algorithm = "ssh-ed25519", privateKeyBytes = generated.privateKeyBytes,
                    publicKey = generated.publicKeyOpenSsh, fingerprint = generated.fingerprintSha256, hardwareBacked = false, hardwareAlias = null))
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val before = waitForTexts(activity) { "alpha" in it && "beta" in it }.filter { it == "alpha" || it == "beta" }
            val model = ViewModelProvider(activity)[KeyManagerViewModel::class.java]
            KeyModelAction(model, model.keys.value.first { it.label == before[0] }, 5.toByte()).produce()
            val after = waitForTexts(activity) { shown -> shown.filter { it == "alpha" || it == "beta" } == before.reversed() }
            assertEquals(after.toString(), before.reversed(), after.filter { it == "alpha" || it == "beta" })
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * The key removal dialog's Remove (RenderLambda3 kind 16, drawn alone: the row menu's Select that starts a
     * selection is a popup that does not settle under Robolectric) deletes the selected keys and closes the dialog
     * and the selection (ActionTask2 kind 28).
     */
    @Test
    fun theRemovalDialogsRemoveDeletesTheSelectedKeys() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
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
            val model = ViewModelProvider(activity)[KeyManagerViewModel::class.java]
            val removal = mutableStateOf<Any?>(setOf(id))
            val selection = mutableStateOf<Any?>(setOf(id))
            activity.setContent { RenderLambda3(model, setOf(id), removal, selection, 16.toByte()).invoke(currentComposer, 0) }
            waitForTexts(activity) { "Remove" in it }
            clickable(root(activity), "Remove")!!.config[SemanticsActions.OnClick].action!!.invoke()
            for (i in 0 until 200) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                if (runBlocking { keys.listKeys() }.isEmpty()) break
                Thread.sleep(10)
            }
            assertEquals(0, runBlocking { keys.listKeys() }.size)
            assertEquals(null, removal.value)
            assertEquals(null, selection.value)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * The selection bar (KeyScreensKt.ItemCountHeader, under ScaffoldContentLambda's SelectionBars.selectionBar) counts
     * the selected keys with its plural, its Remove icon asks for the removal, whose dialog title (ComposeLambda2 kind
     * 14) counts them too.
     */
    @Test
    fun theSelectionBarCountsTheSelectedKeys() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        var asked = false
        val none = object : ValueProducer { override fun invoke(): Any = Unit }
        val remove = object : ValueProducer { override fun invoke(): Any { asked = true; return Unit } }
        try {
            DesktopPageTest.rearmFrames()
            activity.setContent {
                KeyScreensKt.ItemCountHeader(2, none, remove, none, currentComposer, 0)
                ComposeLambda2(arrayListOf("a", "b"), 14.toByte()).invoke(currentComposer, 0)
            }
            val shown = waitForTexts(activity) { "2 selected" in it }
            assertTrue(shown.toString(), "Remove 2 keys?" in shown)
            fun described(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { described(it) }
                ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null &&
                    it.children.any { c -> "Remove" in (c.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) } }
            described(root(activity))!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(asked)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }
}
