package unnamed

/**
 * The key the keys screen's comment editor shows (KeyManagerViewModel.E): [a] its title, [c] its
 * public key line (type, key, comment; the editor starts from the comment, the line's third field)
 * and [d] the details shown under the title.
 */
class PublicKeyInfo(@JvmField val a: String, @JvmField val c: String, @JvmField val d: String)
