package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.security.KeyPairGenerator
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The key manager's import from a picked document: a TOTP QR code image, and a key file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KeyImportTaskTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun image(name: String, text: String?): Uri {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        if (text != null) {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
            for (x in 0 until 200) for (y in 0 until 200) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        val file = File(context.cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun totpQrCodeIsKeptOnceAndOtherImagesAreRefused() {
        val database = SshKeyRepositoryTest.database("key-import-qr.db")
        val model = KeyManagerViewModelTest.model(context, database, KeyStore2(database), "key-import-qr")
        val qr = image("totp.png", "otpauth://totp/Example:alice@example.com?secret=JBSWY3DPEHPK3PXP&issuer=Example&digits=8")

        runBlocking { KeyImportTask(0, model, context, qr).run() }
        awaitUntil { model.errorState.value != null }

        val saved = runBlocking { model.statusSource.getAllSecrets() }.single()
        assertEquals("JBSWY3DPEHPK3PXP", saved.secret)
        assertEquals("Example", saved.issuer)
        assertEquals("alice@example.com", saved.accountName)
        assertEquals(8, saved.digits)
        assertEquals("TOTP secret imported: Example:alice@example.com", model.errorState.value)

        runBlocking { KeyImportTask(0, model, context, qr).run() }
        awaitUntil { model.errorState.value == "That TOTP secret is already saved" }
        assertEquals("That TOTP secret is already saved", model.errorState.value)

        runBlocking { KeyImportTask(0, model, context, image("blank.png", null)).run() }
        assertEquals("No QR code found in the image", model.selectedState.value)
        runBlocking { KeyImportTask(0, model, context, image("web.png", "https://example.com/")).run() }
        assertEquals("QR code is not a TOTP (otpauth://totp) code", model.selectedState.value)
        assertEquals(1, runBlocking { model.statusSource.getAllSecrets() }.size)
        database.close()
    }

    @Test
    fun pickedKeyFileIsImported() {
        val database = SshKeyRepositoryTest.database("key-import-file.db")
        val model = KeyManagerViewModelTest.model(context, database, KeyStore2(database), "key-import-file")
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val file = File(context.cacheDir, "id_ecdsa")
        file.outputStream().use { OpenSSHKeyPairResourceWriter.INSTANCE.writePrivateKey(pair, "me@laptop", null, it) }

        runBlocking { KeyImportTask(1, model, context, Uri.fromFile(file)).run() }
        awaitUntil { model.keys.value.isNotEmpty() }

        assertEquals(listOf("me@laptop"), model.keys.value.map { it.label })
        runBlocking { KeyImportTask(1, model, context, Uri.fromFile(File(context.cacheDir, "missing"))).run() }
        assertEquals(true, model.selectedState.value!!.startsWith("Failed to read file: "))
        database.close()
    }
}
