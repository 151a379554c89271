/*
 * Exports the key stored under an alias to a chosen Uri. Kind 0 writes its certificate and any
 * other kind writes its private key. Each path first reads the data through KeyActionContinuation
 * on the IO dispatcher (kind 5 for the certificate, 6 for the key), then writes it with
 * ExportWriter on IO (writer kind 0 or 1). On success it posts a message to the view model's
 * errorState. Any exception is logged and its message shown through selectedState.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KeyExportAction(
    private val kind: Byte,
    private val viewModel: KeyManagerViewModel,
    private val alias: String,
    private val context: Context,
    private val uri: Uri,
) : suspend (CoroutineScope) -> Unit {
    /** The Keys page's picker callback (UriPickHandler) launches the export with this shape. */
    constructor(viewModel: KeyManagerViewModel, alias: String, context: Context, uri: Uri, continuation: Continuation<*>?, kind: Byte) :
        this(kind, viewModel, alias, context, uri)

    /**
     * The scope is not used, so launching this as a coroutine block runs the same export as
     * calling it directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (kind) {
            0.toByte() -> this.exportCertificate()
            else -> this.exportPrivateKey()
        }
    }

    private suspend fun exportCertificate() {
        try {
            val bytes = withContext(Dispatchers.IO) {
                KeyActionContinuation(this@KeyExportAction.viewModel, this@KeyExportAction.alias, null, 5).invoke()
            }
            // A key without a certificate is reported as a message rather than thrown, and nothing
            // is written to the Uri.
            if (bytes == null) {
                this@KeyExportAction.viewModel.selectedState.value = "This key has no certificate attached"
                return
            }
            val cert = FilledIconCache.copy(bytes)
            withContext(Dispatchers.IO) {
                ExportWriter(this@KeyExportAction.context, this@KeyExportAction.uri, cert, null, 0).invoke()
            }
            // The writer runs only after the read has returned, so this message follows a finished
            // write.
            this@KeyExportAction.viewModel.errorState.value = "Certificate exported"
        } catch (e: Exception) {
            Log.e("KeysViewModel", "Certificate export failed", e)
            JsonBuilder.showError("Export failed: ", e.message, this@KeyExportAction.viewModel.selectedState, null)
        }
    }

    private suspend fun exportPrivateKey() {
        try {
            val pem = withContext(Dispatchers.IO) {
                KeyActionContinuation(this@KeyExportAction.viewModel, this@KeyExportAction.alias, null, 6).invoke()
            }
            withContext(Dispatchers.IO) {
                ExportWriter(this@KeyExportAction.context, this@KeyExportAction.uri, pem, null, 1).invoke()
            }
            this@KeyExportAction.viewModel.errorState.value = "Private key exported"
        } catch (e: Exception) {
            Log.e("KeysViewModel", "Export failed", e)
            JsonBuilder.showError("Export failed: ", e.message, this@KeyExportAction.viewModel.selectedState, null)
        }
    }
}
