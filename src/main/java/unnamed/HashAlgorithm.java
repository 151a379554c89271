package unnamed;

/** The HMAC hash of a TOTP secret (otpauth "algorithm" parameter). */
public enum HashAlgorithm {
    SHA1,
    SHA256,
    SHA512
}
