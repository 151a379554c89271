// Stand-in for the Reticulum library's I2P SAM client (see network/reticulum/Reticulum.kt): the I2P
// base64 form that SAM bridges (Debian's i2pd among them) write destinations and keys in.
package network.reticulum.interfaces.i2p

import java.util.Base64

object I2PSamClient {
    /** Base64 with I2P's alphabet: '-' and '~' stand for '+' and '/'; padded. */
    fun i2pB64Encode(data: ByteArray): String =
        Base64.getEncoder().encodeToString(data).replace('+', '-').replace('/', '~')

    fun i2pB64Decode(text: String): ByteArray =
        Base64.getDecoder().decode(text.replace('-', '+').replace('~', '/'))
}
