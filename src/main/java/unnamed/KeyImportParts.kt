package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope as lifecycleScope
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.net.URI
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID

/** The key manager's message line (KeyImportTask reports its failures there). */
val KeyManagerViewModel._state: MutableStateFlow<String?> get() = selectedState

/** The key manager's coroutine scope (androidx.lifecycle viewModelScope). */
val KeyManagerViewModel.viewModelScope: CoroutineScope get() = lifecycleScope

/** KeyImportTask's reader of the picked key file (the whole document, or null when it can't be opened). */
fun UriBytesReader(context: Context, getByName: Uri?): UriBytesReader = UriBytesReader(context, getByName, null, 0)

fun UriBytesReader.run(): ByteArray? = invokeSuspend(Unit) as ByteArray?

/**
 * The text of the QR code in the image at [getByName] (zxing's QR reader over the decoded
 * picture), or null when the image holds none or can't be read as a picture.
 */
class BackgroundTaskCoroutine(
    private val context: Context,
    private val getByName: Uri?,
    private val viewModel: KeyManagerViewModel,
) {
    fun run(): String? {
        val uri = getByName ?: return null
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            QRCodeReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text
        } catch (e: NotFoundException) {
            null
        }
    }
}

/** Reading of otpauth://totp URIs (the text of a TOTP QR code). */
object StyledTextToken {
    /**
     * The TOTP secret an otpauth://totp URI names, or null when [text] is no such URI or its secret
     * is not Base32. The label is "issuer:account" (either part may be left out); an issuer
     * parameter wins over the label's. Algorithm SHA1 unless SHA256 or SHA512, digits 1..9 else 6,
     * a positive period else 30 s. The entry is named by its issuer and account.
     */
    @JvmStatic
    fun parseTotp(text: String): TotpEntry? {
        val trimmed = text.trim()
        if (!trimmed.startsWith("otpauth://", ignoreCase = true)) return null
        val uri = try {
            URI(trimmed)
        } catch (e: Exception) {
            return null
        }
        if (uri.host != "totp") return null
        val params = uri.rawQuery.orEmpty().split('&').mapNotNull { part ->
            val eq = part.indexOf('=')
            if (eq < 0) null else part.substring(0, eq) to decode(part.substring(eq + 1))
        }.toMap()
        val secret = params["secret"] ?: return null
        val valid = try {
            HavenUtils.decodeBase32(secret).isNotEmpty()
        } catch (e: IllegalArgumentException) {
            false
        }
        if (!valid) return null
        val label = decode(uri.rawPath.orEmpty().substringAfterLast('/'))
        val colon = label.indexOf(':')
        val labelIssuer = (if (colon < 0) "" else label.substring(0, colon)).trim().ifEmpty { null }
        val account = label.substringAfter(':', label).trim().ifEmpty { null }
        val issuer = params["issuer"]?.trim()?.ifEmpty { null } ?: labelIssuer
        val algorithm = when (params["algorithm"]?.trim()?.uppercase(Locale.ROOT)) {
            "SHA256" -> HashAlgorithm.SHA256
            "SHA512" -> HashAlgorithm.SHA512
            else -> HashAlgorithm.SHA1
        }
        val digits = params["digits"]?.toIntOrNull()?.takeIf { it in 1..9 } ?: 6
        val period = params["period"]?.toIntOrNull()?.takeIf { it > 0 } ?: 30
        val name = listOfNotNull(issuer, account).joinToString(":").ifEmpty { "TOTP" }
        return TotpEntry(
            UUID.randomUUID().toString(), name, secret.replace(" ", ""), issuer, account, algorithm.name,
            digits, period, System.currentTimeMillis(),
        )
    }

    private fun decode(value: String): String = try {
        URLDecoder.decode(value, "UTF-8")
    } catch (e: Exception) {
        value
    }
}

/** Keeps the TOTP secret read from a QR code, unless the same secret is kept already. */
class TotpImportTask(
    private val viewModel: KeyManagerViewModel,
    private val arg1: TotpEntry,
) {
    suspend fun run() {
        val repository = viewModel.statusSource
        if (repository.getAllSecrets().any { it.secret.equals(arg1.secret, ignoreCase = true) }) {
            viewModel.errorState.value = "That TOTP secret is already saved"
            return
        }
        repository.saveSecret(arg1)
        viewModel.errorState.value = "TOTP secret imported: " + arg1.label
    }
}
