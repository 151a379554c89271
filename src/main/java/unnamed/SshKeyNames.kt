package unnamed

// The SSH key and signature bodies under the names their Kotlin readers use.

/** "sk-ssh-ed25519@openssh.com" key body. */
typealias SkEd25519Key = Ed25519SkKey
typealias Ed25519KeyData = Ed25519SkKey

/** "sk-ecdsa-sha2-nistp256@openssh.com" key body. */
typealias EcdsaKeyData = EcdsaSkKey

/** "sk-ssh-ed25519@openssh.com" signature body. */
typealias Ed25519SignatureData = Ed25519SkSignature

/** "sk-ecdsa-sha2-nistp256@openssh.com" signature body. */
typealias EcdsaSignatureData = EcdsaSkSignature

/** "webauthn-sk-ecdsa-sha2-nistp256@openssh.com" signature body. */
typealias WebAuthnSignatureData = SequenceMessage

/** An ECDSA signature blob: r and s. */
typealias EcdsaSignature = SegmentedBlob
