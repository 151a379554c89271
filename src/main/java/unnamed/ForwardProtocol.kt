package unnamed

/** A forward's protocol as the Kotlin callers name it: the enum `TunnelPortForwardRule.protocol` has. Java callers read `ForwardType`. */
typealias ForwardProtocol = ForwardType
