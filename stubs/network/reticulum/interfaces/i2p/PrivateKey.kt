// Stand-in for the Reticulum library's I2P private key (see network/reticulum/Reticulum.kt): the
// whole private destination blob a SAM bridge hands out (DEST GENERATE's PRIV), kept as given.
package network.reticulum.interfaces.i2p

class PrivateKey(val data: ByteArray)
