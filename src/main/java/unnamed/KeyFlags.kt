package unnamed

/**
 * The flags byte of a stored security-key blob (UiUtils.decodeKeyBlob): 0x01 user presence,
 * 0x04 user verification. A blob that does not decode throws.
 */
class KeyFlags(blob: ByteArray) {
    val flags: Int = UiUtils.decodeKeyBlob(blob).flags.toInt() and 0xff
}
