package sh.haven.core.stepca

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CancellationException
import unnamed.CertRenewer
import unnamed.DefaultSpec
import unnamed.SshKeyRepository

/**
 * The daily step-CA renewal ("stepca-cert-renewal"): every stored key that carries a certificate
 * from a step-ca CA is renewed through [renewer] once its certificate runs out within a day.
 * A failed renewal leaves the key as it was and the work is retried.
 */
class CertRenewalWorker(
    context: Context,
    params: WorkerParameters,
    private val renewer: CertRenewer,
    private val keys: SshKeyRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        var failed = false
        for (key in keys.dao.getAllKeyRecords()) {
            if (key.caConfigId == null || key.certificateBytes == null) continue
            try {
                renewer.renewCert(key, LEAD_TIME_MS, DefaultSpec { System.currentTimeMillis() })
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                failed = true
            }
        }
        return if (failed) Result.retry() else Result.success()
    }

    companion object {
        /** The work runs every 24 hours, so a certificate that ends before the next run is renewed now. */
        const val LEAD_TIME_MS = 24L * 60 * 60 * 1000
    }
}
