package unnamed

class TerminalResizeTask(
    private val columns: Int,
    private val rows: Int,
    private val channel: SshChannel,
) {
    suspend operator fun invoke(): Any? {
        SshChannel.LOG.debug("Resizing terminal: " + columns + "x" + rows)
        val connection = channel.connection
        val channelId = channel.channelId
        // The dimensions are passed as columns, then rows.
        val dimensions = MouseActionFunction(columns, rows, 2)
        // The window-change request is sent on this channel's id.
        return connection.request(channelId, "window-change", false, dimensions)
    }
}
