/*
 * Wraps one of three channel actions as a suspending block chosen by the byte variant. Variant 0
 * logs the channel's openSignal and returns Unit. Variant 1 sends a "shell" request, and any other
 * value sends a "subsystem" request.
 */
package unnamed

class ChannelRequest(
    private val channel: SshChannel,
    private val variant: Byte,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val channel = this.channel
        when (variant.toInt()) {
            0 -> {
                val t = channel.openSignal
                t.log()
                return Unit
            }
            1 -> {
                SshChannel.LOG.log("Requesting shell on channel ${channel.channelId}")
                val connection = channel.transport
                val packetSize = channel.packetSize
                val bq = MultiplexerCommands(15)
                // Both request branches use the channel's transport and packetSize, differ only in
                // the type string and the MultiplexerCommands number, and return the request's
                // result unchanged.
                return connection.request(packetSize, "shell", true, bq)
            }
            else -> {
                SshChannel.LOG.log("Requesting subsystem on channel ${channel.channelId}: ${"sftp"}")
                val connection = channel.transport
                val packetSize = channel.packetSize
                val bq = MultiplexerCommands(16)
                return connection.request(packetSize, "subsystem", true, bq)
            }
        }
    }
}
