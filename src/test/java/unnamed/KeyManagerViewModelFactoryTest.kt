package unnamed

import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import java.util.Base64

/** MainActivity's view-model factory makes the keys screen's view model over the app's own key store. */
@RunWith(RobolectricTestRunner::class)
class KeyManagerViewModelFactoryTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    fun rearmComposeDispatcher() = DesktopPageTest.rearmFrames()

    @Test
    fun keysViewModelFromTheFactoryStoresIntoTheAppsKeyRepository() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[KeyManagerViewModel::class.java]
        val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "token")
        val blob = Base64.getDecoder().decode(generated.publicKeyOpenSsh.split(" ")[1])

        runBlocking { model.importKey(PublicKeyData("ssh-ed25519", blob), "Token") }

        val component = (activity.application as HavenApp).generatedComponent() as HavenAppComponent
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
        assertEquals(listOf("Token"), runBlocking { keys.listKeys() }.map { it.label })
    }
}
