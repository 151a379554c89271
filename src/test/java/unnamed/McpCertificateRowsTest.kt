package unnamed

import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.ExtensionsGenerator
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The MCP settings' HTTPS certificate rows over the view model: the CA export writes the CA whose
 * fingerprint the row shows, a PKCS#12 import changes it, and the certificate row's tap with the
 * import in use (ActionTask kind 3) goes back to the local CA.
 */
@RunWith(RobolectricTestRunner::class)
class McpCertificateRowsTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    fun rearmComposeDispatcher() = DesktopPageTest.rearmFrames()


    @Test
    fun exportWritesTheShownCaAndAnImportChangesItUntilTheRowGoesBack() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val store = AppSettingsStore(activity, PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { File(activity.filesDir, "datastore/tls.preferences_pb") })
        val vm = settingsViewModel(activity, store)
        val resolver = shadowOf(activity.contentResolver)

        runBlocking { vm.refreshMcpTls(true) }
        val local = vm.mcpCertSummary.value!!
        assertEquals(CertSource.LOCAL_CA, local.mode)
        assertEquals(SettingsViewModel.MCP_HTTPS_URL, vm.mcpHttpsUrl.value)

        val exported = ByteArrayOutputStream()
        val target = Uri.parse("content://test/haven-local-mcp-ca.crt")
        resolver.registerOutputStream(target, exported)
        runBlocking { vm.exportMcpCa(target) }
        val ca = CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(exported.toByteArray()))
        assertEquals(local.caSha256Fingerprint, Fingerprints.fingerprint(ca.encoded))

        val bundle = Uri.parse("content://test/server.p12")
        resolver.registerInputStream(bundle, ByteArrayInputStream(pkcs12()))
        runBlocking { vm.importMcpPkcs12(bundle) }
        val imported = vm.mcpCertSummary.value!!
        assertEquals(CertSource.CUSTOM_PKCS12, imported.mode)
        assertNotEquals(local.caSha256Fingerprint, imported.caSha256Fingerprint)

        ActionTask(true, vm, null, activity, "Using the local CA certificate").produce()
        val deadline = System.currentTimeMillis() + 30000
        while (vm.mcpCertSummary.value!!.mode != CertSource.LOCAL_CA && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(local.caSha256Fingerprint, vm.mcpCertSummary.value!!.caSha256Fingerprint)

        controller.pause().stop().destroy()
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    /** A self-signed EC key and certificate in a PKCS#12 bundle with no password. */
    private fun pkcs12(): ByteArray {
        val generator = KeyPairGenerator.getInstance("EC").apply { initialize(256) }
        val keys = generator.generateKeyPair()
        val name = X500Name("CN=mcp.example.test")
        val now = System.currentTimeMillis()
        val cert: X509Certificate = TlsCertificateManager(RuntimeEnvironment.getApplication()).signCertificate(name, name,
            SubjectPublicKeyInfo.getInstance(keys.public.encoded), now - 60_000, now + 86_400_000,
            ExtensionsGenerator().apply { addExtension(Extension.basicConstraints, true, BasicConstraints(false)) }, keys.private)
        val bundle = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        bundle.setKeyEntry("server", keys.private, CharArray(0), arrayOf(cert))
        return ByteArrayOutputStream().also { bundle.store(it, CharArray(0)) }.toByteArray()
    }
}
