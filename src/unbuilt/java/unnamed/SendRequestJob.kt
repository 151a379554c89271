package unnamed

/** Writes [host] and [port] through the view model's storage layers. */
class SendRequestJob(
    private val viewModel: ConnectionsViewModel,
    private val host: String,
    private val port: Int,
) {
    /** Writes through the view model's DAO directly. */
    suspend fun store() {
        // store writes straight to the DAO, while invoke goes through the repository.
        viewModel.profileDao.storeRequest(host, port)
    }

    /** Forwards to the view model's repository. */
    suspend operator fun invoke() {
        viewModel.repository.sendRequest(host, port)
    }
}
