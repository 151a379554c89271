package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The code's merged suspend task (one class, its kind chosen by the constructor's last argument).
 * In the build: kind 11, the Keys screen's certificate import (UriPickHandler's picked document for
 * the key id that asked for one): the file is read and attached to the key as its certificate. Its
 * other kinds wait with their callers.
 */
class SuspendTaskLambda private constructor(
    private val kind: Byte,
    private val keyViewModel: KeyManagerViewModel?,
    private val keyId: String?,
    private val context: Context?,
    private val uri: Uri?,
) : suspend (CoroutineScope) -> Any? {
    /** Kind 11: a picked certificate file for the key [keyId]. */
    constructor(viewModel: KeyManagerViewModel, keyId: String, context: Context, uri: Uri, continuation: Continuation<*>?, kind: Byte) :
        this(kind, viewModel, keyId, context, uri)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind.toInt()) {
            11 -> attachCertificate(keyViewModel!!, keyId!!, context!!, uri!!)
            else -> error("SuspendTaskLambda kind $kind is not in the build")
        }
        return Unit
    }

    private suspend fun attachCertificate(viewModel: KeyManagerViewModel, keyId: String, context: Context, uri: Uri) {
        try {
            val bytes = withContext(Dispatchers.IO) { UriBytesReader(context, uri).run() }
            // Null and empty content are both reported as an unreadable file.
            if (bytes == null || bytes.isEmpty()) {
                viewModel.selectedState.value = "Could not read certificate file"
                return
            }
            withContext(Dispatchers.IO) { viewModel.keyDao.updateCertificate(keyId, bytes) }
            viewModel.errorState.value = "Certificate imported"
        } catch (e: Exception) {
            Log.e("KeysViewModel", "Certificate import failed", e)
            JsonBuilder.showError("Import failed: ", e.message, viewModel.selectedState, null)
        }
    }
}
