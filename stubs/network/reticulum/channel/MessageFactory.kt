// Stand-in for the Reticulum library's message factory (see network/reticulum/Reticulum.kt).
package network.reticulum.channel

/** Makes an empty message of one registered type, for the channel to unpack into. */
fun interface MessageFactory {
    fun create(): MessageBase
}
