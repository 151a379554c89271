package unnamed

/** A file picked in the files list for [user]: its [path], [name] and [size], handed to the caller awaiting the pick. */
data class TransferRequest(
    @JvmField val user: String,
    @JvmField val path: String,
    @JvmField val name: String,
    @JvmField val size: Long,
)
