package unnamed

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The Keys tab's identities sections: the stored age and SSH identities are listed (an SSH identity
 * with the name of the key it signs in with); tapping an age identity copies its recipient, and its
 * Delete removes it from the store; the step-CA section lists the saved authorities.
 */
@RunWith(RobolectricTestRunner::class)
class KeysPageIdentitiesTest {
    /**
     * The step-CA section (the first commit's CaSectionLambda over the authority list) lists a saved
     * authority; a tap on its header hides the list and a second one shows it again.
     */
    @Test
    fun theKeysTabListsTheCertificateAuthoritiesAndCollapsesThem() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val authorities = component.suspendFlowHolderProvider.get() as SuspendFlowHolder
        runBlocking { authorities.save(CaAuthority("ca1", "Hosts CA", "https://ca.lan", "", "", "", "", null, "", "", "", null, 1L)) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "Hosts CA" in it }
            assertTrue(shown.toString(), "Certificate authorities (1)" in shown && "https://ca.lan" in shown)

            clickable(root(activity), "Certificate authorities (1)")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val collapsed = waitForTexts(activity) { "Hosts CA" !in it }
            assertTrue(collapsed.toString(), "Certificate authorities (1)" in collapsed && "https://ca.lan" !in collapsed)

            clickable(root(activity), "Certificate authorities (1)")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val expanded = waitForTexts(activity) { "Hosts CA" in it }
            assertTrue(expanded.toString(), "https://ca.lan" in expanded)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The first clickable node whose icon is described "Delete". */
    private fun deleteButton(node: SemanticsNode): SemanticsNode? =
        node.children.firstNotNullOfOrNull { deleteButton(it) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && described(it) }

    private fun described(node: SemanticsNode): Boolean =
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Delete") == true || node.children.any { described(it) }

    @Test
    fun theKeysTabListsTheIdentitiesAndDeletesOne() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as HavenApp).generatedComponent() as HavenAppComponent
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
        val ages = component.ageIdentityRepositoryProvider.get() as AgeIdentityRepository
        val identities = component.sshIdentityRepositoryProvider.get() as SshIdentityRepository
        val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "laptop")
        val key = KeyRecord(label = "laptop", algorithm = "ssh-ed25519", privateKeyBytes = generated.privateKeyBytes,
            publicKey = generated.publicKeyOpenSsh, fingerprint = generated.fingerprintSha256, hardwareBacked = false, hardwareAlias = null)
        val age = runBlocking {
            keys.storeKey(key)
            identities.addIdentity("i1", "work login", "alice", null, key.id)
            ages.generateIdentity("backup")
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "backup" in it }
            assertTrue(shown.toString(), "Age identities (1)" in shown && age.publicKey in shown)

            clickable(root(activity), "backup")!!.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(age.publicKey, clipboard.primaryClip!!.getItemAt(0).text.toString())

            // The age section comes first, so the first Delete is the age identity's.
            deleteButton(root(activity))!!.config[SemanticsActions.OnClick].action!!.invoke()
            // With the age row gone the SSH identities section below it comes into view.
            val after = waitForTexts(activity) { "backup" !in it && "work login" in it }
            assertFalse(after.toString(), "backup" in after)
            assertTrue(after.toString(), "SSH identities (1)" in after && "alice · laptop" in after)
            assertTrue(runBlocking { ages.dao.listIdentities() }.isEmpty())
            assertEquals(listOf("work login"), runBlocking { identities.listIdentities() }.map { it.name })
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * The step-CA section's add: the editor's CA URL and root fingerprint looked up on the CA fill its
     * fields; Save stores the authority with the CA's provisioner, client and endpoints.
     */
    @Test
    fun anAuthorityLookedUpOnTheCaIsSavedWithItsProvisioner() {
        sh.haven.stepca.stub.StepCaStub(sh.haven.stepca.stub.StepCaStub.newCaKey(), 3600, true).use { ca ->
            val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
            val authorities = component.suspendFlowHolderProvider.get() as SuspendFlowHolder
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            try {
                DesktopPageTest.rearmFrames()
                ShadowLooper.idleMainLooper()
                clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
                waitForTexts(activity) { it.any { text -> text.startsWith("Certificate authorities") } }
                find(root(activity)) { button -> button.config.getOrNull(SemanticsActions.OnClick) != null &&
                    find(button) { "Add certificate authority" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } != null
                }!!.config[SemanticsActions.OnClick].action!!.invoke()
                waitForTexts(activity) { android.view.WindowManagerGlobal.getInstance().windowViews.size > 1 }
                for ((label, text) in listOf("CA URL" to ca.baseUrl(), "Root fingerprint" to CaAuthority.fingerprintOf(ca.rootsPem)!!)) {
                    find(dialog()) { SemanticsActions.SetText in it.config && label in DesktopPageTest.texts(it) }!!
                        .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
                }
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                clickable(dialog(), "Look up")!!.config[SemanticsActions.OnClick].action!!.invoke()
                waitForTexts(activity) { "Issuer" in DesktopPageTest.texts(dialog()) }
                clickable(dialog(), "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()
                var saved: CaAuthority? = null
                waitForTexts(activity) { saved = runBlocking { authorities.getAll() }.singleOrNull(); saved != null }
                assertEquals(listOf("sso@127.0.0.1", ca.baseUrl(), ca.baseUrl(), "${ca.baseUrl()}/token", "haven", "sso"),
                    listOf(saved!!.name, saved!!.caUrl, saved!!.oidcIssuer, saved!!.oidcTokenUrl, saved!!.oidcClientId, saved!!.provisioner))
            } finally {
                runBlocking { authorities.getAll().forEach { unnamed.room.CommonUtils.runInTransaction(DaoQueryCallback(it.id, 14), authorities.dao.database, false, true) } }
                controller.pause().stop().destroy()
                ShadowLooper.idleMainLooper()
            }
        }
    }

    /** The last window's semantics (a dialog or menu drawn over the activity). */
    private fun dialog() = MacroPresetContentTest.root(android.view.WindowManagerGlobal.getInstance().windowViews.last())!!
        .apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, test) } ?: node.takeIf(test)

    /**
     * A saved authority's Edit (its row's menu) opens the editor with each column in the field of its
     * label; a changed field is stored by Save, the other columns, id and creation time kept.
     */
    @Test
    fun anAuthorityOpenedForEditingShowsEachFieldAndSavesTheChange() {
        sh.haven.stepca.stub.StepCaStub(sh.haven.stepca.stub.StepCaStub.newCaKey(), 3600, true).use { ca ->
            val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
            val authorities = component.suspendFlowHolderProvider.get() as SuspendFlowHolder
            val stored = CaAuthority("ca-1", "lab CA", ca.baseUrl(), "https://idp.test", "https://idp.test/auth", "https://idp.test/token",
                "haven-client", "s3cret", "sso", "alice", ca.rootsPem.trim(), "ssh-ed25519 AAAAhost", 1000L)
            runBlocking { authorities.save(stored) }
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            fun field(label: String) = find(dialog()) { SemanticsActions.SetText in it.config && label in DesktopPageTest.texts(it) }!!
            try {
                DesktopPageTest.rearmFrames()
                ShadowLooper.idleMainLooper()
                clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
                waitForTexts(activity) { "lab CA" in it }
                val more = { n: SemanticsNode -> "More actions" in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                find(find(root(activity)) { "lab CA" in DesktopPageTest.texts(it) && find(it, more) != null }!!, more)!!
                    .config[SemanticsActions.OnClick].action!!.invoke()
                ScreenWindows.popupTap("Edit")
                waitForTexts(activity) { "Edit certificate authority" in DesktopPageTest.texts(dialog()) }
                val labels = listOf("Name", "CA URL", "Issuer", "Authorization endpoint", "Token endpoint", "Client ID", "Client secret",
                    "Provisioner", "Default principals", "SSH host CA public key")
                assertEquals(listOf(stored.name, stored.caUrl, stored.oidcIssuer, stored.oidcAuthUrl, stored.oidcTokenUrl, stored.oidcClientId,
                    stored.oidcClientSecret, stored.provisioner, stored.defaultPrincipals, stored.sshHostCaPublicKey),
                    labels.map { field(it).config[SemanticsProperties.EditableText].text })
                field("Default principals").config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("alice,bob"))
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                clickable(dialog(), "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()
                waitForTexts(activity) { runBlocking { authorities.getAll() }.single().defaultPrincipals == "alice,bob" }
                assertEquals(stored.copy(defaultPrincipals = "alice,bob"), runBlocking { authorities.getAll() }.single())
            } finally {
                runBlocking { unnamed.room.CommonUtils.runInTransaction(DaoQueryCallback(stored.id, 14), authorities.dao.database, false, true) }
                controller.pause().stop().destroy()
                ShadowLooper.idleMainLooper()
            }
        }
    }
}
