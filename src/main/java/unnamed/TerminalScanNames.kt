package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

// The names the first commit's terminal screen (TerminalScreenUtils.kt) gives its camera scan and
// its activity-result launchers.

/** The camera scan's state: the picture's URI and mode while the camera is out, a request waiting for the permission. */
typealias ScanLauncherState = PendingUri

/** The camera scan's output URI for a scan request: the first commit's ScreenLocalFunction (kinds 0-1). */
typealias ScanUriFactory = ScreenLocalFunction

/** What the camera scan does when no camera app takes the picture (kind 1): [message] shown as a toast. */
class ScanUnavailableAction(@JvmField val context: Context, @JvmField val message: String, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The camera permission's result (kind 27): the scan asked for while the permission request was out
 * ([ScanLauncherState.pendingRequest], kept by the waiting `launchCameraScan` for when the result comes
 * back) is taken and cleared; granted, the camera is opened for it as `launchCameraScan` opens it.
 */
class CameraPicker(
    @JvmField val scanner: ScanLauncherState,
    @JvmField val pictureLauncher: Any?,
    @JvmField val context: Context,
    @JvmField val unavailableText: String,
    @JvmField val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(granted: Any?): Any? {
        val request = scanner.pendingRequest
        val waiting = scanner.awaitingPermission
        scanner.pendingRequest = null
        scanner.awaitingPermission = false
        if (granted == true && waiting) {
            scanner.start(request, ScanUriFactory(context, 1.toByte()), { uri: Any? -> (pictureLauncher as ActivityResultLauncher<Any?>).launch(uri) },
                ScanUnavailableAction(context, unavailableText, 1.toByte()))
        }
        return Unit
    }
}

/**
 * The activity-result contracts the screens launch, by kind: 6 the runtime permission request (a
 * permission's name in, whether it was granted out), 8 the camera's picture (the output URI in,
 * whether a picture was saved there out), 1, 3 and 4 a document to open (its MIME types in, its URI or
 * null out: a profile to import, a file to send, a document to scan), 7 a document to create (the name offered in, its URI
 * or null out: where the terminal's text is saved).
 */
class ActivityContract(@JvmField val kind: Byte) : ActivityResultContract<Any?, Any?>() {
    private val contract: ActivityResultContract<*, *> by lazy {
        when (kind.toInt()) {
            6 -> ActivityResultContracts.RequestPermission()
            8 -> ActivityResultContracts.TakePicture()
            1, 3, 4 -> ActivityResultContracts.OpenDocument()
            7 -> ActivityResultContracts.CreateDocument("text/plain")
            else -> throw IllegalStateException("ActivityContract kind $kind is not in the build")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, input: Any?): Intent = when (val real = contract) {
        is ActivityResultContracts.RequestPermission -> real.createIntent(context, input as String)
        is ActivityResultContracts.TakePicture -> real.createIntent(context, input as Uri)
        is ActivityResultContracts.OpenDocument -> real.createIntent(context, input as Array<String>)
        is ActivityResultContracts.CreateDocument -> real.createIntent(context, input as String)
        else -> throw IllegalStateException("ActivityContract kind $kind is not in the build")
    }

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? = when (val real = contract) {
        is ActivityResultContracts.RequestPermission ->
            real.getSynchronousResult(context, input as String)?.let { SynchronousResult(it.value) }
        is ActivityResultContracts.TakePicture -> real.getSynchronousResult(context, input as Uri)?.let { SynchronousResult(it.value) }
        else -> null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}

/** A packed size (width in the high 32 bits, height in the low), as Compose's IntSize; the screen's floating button keeps its size in one. */
fun SizeValue(packed: Long): androidx.compose.ui.unit.IntSize =
    androidx.compose.ui.unit.IntSize((packed shr 32).toInt(), packed.toInt())
