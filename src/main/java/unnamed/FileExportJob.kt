package unnamed

import java.io.FileOutputStream

/** Exports the data at [path] to [stream] through [repo]. */
class FileExportJob(
    private val repo: ExportService,
    private val path: String,
    private val stream: FileOutputStream,
) {
    /** Exports the data at [path] to [stream]. Suspends until
     *  the underlying export completes. */
    suspend operator fun invoke() {
        repo.export(path, stream) {}
    }

    /**
     * run does the same export as invoke; the trailing lambda is empty in both.
     */
    suspend fun run() {
        repo.export(path, stream) {}
    }
}
