/*
 * Imports a key from the file at fileUri in one of two ways chosen by variant: 0 decodes a QR code
 * from the image off the main thread and requires the result to parse as a TOTP entry, and any
 * other value reads the file's raw bytes on the IO dispatcher. Each successful read is handed to a
 * follow-up task launched in the view model's scope. Each failure is reported by updating the view
 * model's state with a null value and a message.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KeyImportTask(
    private val variant: Byte,
    private val viewModel: KeyManagerViewModel,
    private val context: Context,
    private val fileUri: Uri?
) : suspend (CoroutineScope) -> Unit {
    /** The keys screen's picker callbacks (UriImportHandler) launch the import with this shape. */
    constructor(viewModel: KeyManagerViewModel, context: Context, fileUri: Uri?, continuation: Continuation<*>?, variant: Byte) :
        this(variant, viewModel, context, fileUri)

    /**
     * Lets the task itself be passed wherever a suspend block taking a CoroutineScope is expected;
     * the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (variant) {
            0.toByte() -> scanQrCode()
            else -> readKeyFile()
        }
    }

    private suspend fun scanQrCode() {
        val state = viewModel._state
        try {
            val contents = withContext(Dispatchers.Default) {
                BackgroundTaskCoroutine(
                    context = context,
                    getByName = fileUri,
                    viewModel = viewModel
                ).run()
            }
            if (contents == null) {
                state.updateState(null, "No QR code found in the image")
                return
            }
            val totp = StyledTextToken.parseTotp(contents)
            if (totp == null) {
                state.updateState(null, "QR code is not a TOTP (otpauth://totp) code")
                return
            }
            // The try block only covers scanning and parsing; the import runs in its own
            // coroutine, so its exceptions do not reach this catch.
            viewModel.viewModelScope.launch {
                TotpImportTask(viewModel = viewModel, arg1 = totp).run()
            }
        } catch (e: Exception) {
            Log.e("KeysViewModel", "TOTP QR scan failed", e)
            state.updateState(null, "Could not scan QR: ${e.message}")
        }
    }

    private suspend fun readKeyFile() {
        val state = viewModel._state
        try {
            val bytes = withContext(Dispatchers.IO) {
                UriBytesReader(
                    context = context,
                    getByName = fileUri
                ).run()
            }
            // An empty byte array is treated the same as a failed read.
            if (bytes != null && bytes.isNotEmpty()) {
                viewModel.viewModelScope.launch {
                    ImportKeyFileCoroutine(
                        viewModel = viewModel,
                        arg1 = bytes
                    ).run()
                }
            } else {
                state.updateState(null, "Could not read key file")
            }
        } catch (e: Exception) {
            state.updateState(null, "Failed to read file: ${e.message}")
        }
    }
}
