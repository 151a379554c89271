/*
 * Builds a TcpSocketChannel from name and count and connects it before handing it back.
 */
package unnamed

class ItemFetcher(
    val name: String,
    val count: Int
) :
    ChannelOpener {

    override suspend fun load(): TcpSocketChannel {
        val streamChannel = TcpSocketChannel(name, count)
        streamChannel.connect()
        return streamChannel
    }
}
