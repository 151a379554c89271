package unnamed;

/**
 * Encoded OBJECT IDENTIFIER bodies of key algorithms.
 */
public final class KeyOids {
    private KeyOids() {
    }

    /** 1.3.101.112 (Ed25519) */
    public static final byte[] ed25519Oid = {43, 101, 112};
}
