package unnamed

/**
 * The SSH profile's file backend as TransportSelector.selectTransport picks it (SFTP or SCP), with
 * the notice to show once when AUTO fell back to SCP.
 */
class TransportResult(@JvmField val backend: Backend, @JvmField val announceFallback: String? = null) {
    /** The backend's upload with progress. */
    val uploader: TransportUploader get() = TransportUploader(backend)
}

/** A profile's fileTransport setting; an unknown or blank value counts as AUTO. */
enum class TransportType { AUTO, SFTP, SCP }
