package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.MainActivity
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/** The Keys page's QR import: a picked image of a TOTP QR code is read and its secret kept. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KeysPageQrImportTest {
    private fun qrPng(text: String): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) image.setRGB(x, y, if (matrix.get(x, y)) 0 else 0xFFFFFF)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    @Test
    fun aPickedQrImageOfATotpCodeKeepsItsSecret() {
        val image = Uri.parse("content://test/picked/totp.png")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(image,
            ByteArrayInputStream(qrPng("otpauth://totp/Example:alice?secret=JBSWY3DPEHPK3PXP&issuer=Example")))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "Add" in it }
            KeysPageSheetTest.openSheetRow(activity, "Scan QR image")
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            assertEquals("image/*", picker.intent.type)
            activity.activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(image))

            val shown = waitForTexts(activity) { texts -> texts.any { it.startsWith("TOTP secret imported") } }
            assertTrue(shown.toString(), "TOTP secret imported: Example:alice" in shown)
            val repository = ViewModelProvider(activity)[KeyManagerViewModel::class.java].statusSource
            assertEquals("JBSWY3DPEHPK3PXP", runBlocking { repository.getAllSecrets() }.single().secret)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }
}
