package unnamed

/** The "sk-ssh-ed25519@openssh.com" key body under the name its certificate check uses. */
typealias SkEd25519Key = Ed25519SkKey
