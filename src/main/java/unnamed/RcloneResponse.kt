package unnamed

/** One rc call's HTTP status and JSON body. */
class RcloneResponse(@JvmField val status: Int, @JvmField val body: String)
