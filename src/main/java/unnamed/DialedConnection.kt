package unnamed

/** A stream dialled through a tunnel or a proxy: the code's [StreamConnection] under the name the tunnel resolver uses. */
typealias DialedConnection = StreamConnection
