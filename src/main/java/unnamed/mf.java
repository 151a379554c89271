package unnamed;

/**
 * Kotlin's failing checks under the code's name: o is error(message) (IllegalStateException), q is
 * the IllegalArgumentException of a failed require or an unknown enum name.
 */
public final class mf {
    /** The kind the certificate-authority form's spacing (du) is built with: 11, the start alignment. */
    public final byte kind;

    private mf() {
        this.kind = 0;
    }

    /** Kind 11: the start alignment of Arrangement.spacedBy, which du keeps as spacedBy does. */
    public mf(byte kind) {
        this.kind = kind;
    }

    public static void o(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void q(String message) {
        throw new IllegalArgumentException(message);
    }
}
