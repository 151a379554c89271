package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import unnamed.KeysPageSheetTest.Companion.openSheetRow

/**
 * An SSH authentication app's key imported from the Keys page's add sheet (ProfileLambda2 kind 21,
 * KeyActionContinuation variant 0, ProviderKeyImport) over a plain stand-in of the app's service.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderKeyImportTest {
    private val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "token")
    private val publicKey = generated.publicKeyOpenSsh

    /** The stand-in app's service: execute(Intent) answers a key selection and that key's SSH public key. */
    private class AuthApp(val selectResult: Int, val publicKey: String) : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
            data.enforceInterface(ProviderKeyImport.SERVICE_ACTION)
            val request = Intent.CREATOR.createFromParcel(data.also { it.readInt() })
            val answer = when (request.action) {
                ProviderKeyImport.ACTION_SELECT_KEY -> Intent().putExtra("result_code", selectResult)
                    .putExtra("key_id", "k1").putExtra("key_description", "Token key")
                else -> Intent().putExtra("result_code", 1).putExtra("ssh_public_key", "$publicKey token")
            }
            reply!!.writeNoException()
            reply.writeInt(1)
            answer.writeToParcel(reply, 0)
            return true
        }
    }

    /** Installs the stand-in app as "Keychain" (package sh.test.keychain), its service bound to [app]. */
    private fun install(app: AuthApp) {
        val context = RuntimeEnvironment.getApplication()
        val info = ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply {
                packageName = "sh.test.keychain"
                name = "sh.test.keychain.AuthService"
                applicationInfo = ApplicationInfo().apply { packageName = "sh.test.keychain"; name = "Keychain"; nonLocalizedLabel = "Keychain" }
            }
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(ProviderKeyImport.SERVICE_ACTION), info)
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
            Intent(ProviderKeyImport.SERVICE_ACTION).setPackage("sh.test.keychain"),
            ComponentName("sh.test.keychain", "sh.test.keychain.AuthService"), app)
    }

    /** The sheet lists the app; its row imports the app's key, which the page lists under the key's description. */
    @Test
    fun sheetRowImportsTheAppsKey() {
        install(AuthApp(1, publicKey))
        onKeysPage { activity ->
            openSheetRow(activity, "Keys from Keychain")
            val shown = DesktopPageTest.waitForTexts(activity) { "Token key" in it && "Added ssh-ed25519 key from the provider" in it }
            assertTrue(shown.toString(), "Added ssh-ed25519 key from the provider" in shown && "Token key" in shown)
            val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
            val keys = runBlocking { (component.sshKeyRepositoryProvider.get() as SshKeyRepository).listKeys() }
            assertEquals(generated.fingerprintSha256, keys.single().fingerprintSha256)
        }
    }

    /** A key kept before is not kept again; an app that needs its own screen to pick the key fails the import with a message. */
    @Test
    fun keptKeyIsSaidAndAnAppNeedingItsScreenFails() {
        val context = RuntimeEnvironment.getApplication()
        val database = SshKeyRepositoryTest.database("provider-key-test.db")
        val model = KeyManagerViewModelTest.model(context, database, KeyStore2(database), "provider-key-test")
        val entry = MenuEntry("sh.test.keychain", "Keychain")
        val sheet = mutableStateOf(true)
        install(AuthApp(1, publicKey))
        runBlocking { model.importKey(PublicKeyData("ssh-ed25519", java.util.Base64.getDecoder().decode(publicKey.split(" ")[1])), "kept") }

        ProfileLambda2(model, sheet, 21).invoke(entry)
        assertFalse(sheet.value)
        assertEquals("That provider key is already saved", await { model.error.value })

        install(AuthApp(2, publicKey))
        ProfileLambda2(model, sheet, 21).invoke(entry)
        assertEquals("Could not add the key: sh.test.keychain asks to pick the key on its own screen", await { model.selected.value })
        assertEquals(listOf("kept"), runBlocking { model.keyDao.dao.getAll() }.map { it.label })
        database.close()
    }

    private fun onKeysPage(test: (Activity) -> Unit) {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Add" in it }
            test(activity)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun await(value: () -> String?): String? {
        val deadline = System.currentTimeMillis() + 10_000
        while (value() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value()
    }
}
