package unnamed

/** Hands out the SFTP session a file backend works on, got from [source] at each call. */
class ChannelHolder2(private val source: () -> SftpSession) : ValueProducer {
    override fun produce(): SftpSession = source()
}
