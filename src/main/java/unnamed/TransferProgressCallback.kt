package unnamed

/**
 * A transfer's byte count handed on as [SftpViewModel.transferState]'s progress for [entry]: its
 * name, its size and the bytes done. [kind] 1 is a download.
 */
class TransferProgressCallback(
    private val viewModel: SftpViewModel,
    private val entry: SftpEntry,
    @JvmField val kind: Byte,
) : (Long) -> Unit {
    override fun invoke(done: Long) {
        viewModel.transferState.value = TransferProgress(entry.name, entry.size, done, false)
    }
}
