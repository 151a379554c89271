// Stand-in for the SAM error types of the Reticulum library's I2P interface (see network/reticulum/Reticulum.kt)
// that the first commit's i2p package names but does not hold: the base and the results it lacks.
package network.reticulum.interfaces.i2p

/** An error result a SAM bridge answered with. */
open class SamException(message: String) : Exception(message)

class I2PTimeoutException(message: String) : SamException("Timeout: $message")

class InvalidIdException(message: String) : SamException("Invalid session ID: $message")

class InvalidKeyException(message: String) : SamException("Invalid key: $message")

class KeyNotFoundException(message: String) : SamException("Key not found: $message")

class PeerNotFoundException(message: String) : SamException("Peer not found: $message")
