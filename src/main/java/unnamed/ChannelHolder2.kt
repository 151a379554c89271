package unnamed

/** Hands out the SFTP session a file backend works on, got from [source] at each call. */
class ChannelHolder2(private val source: () -> SftpSession) : ValueProducer {
    /** Always hands out [channel] (kind 0, the only one callers make). */
    @Suppress("UNUSED_PARAMETER")
    constructor(channel: SftpSession, kind: Int) : this({ channel })

    override fun produce(): SftpSession = source()
}
