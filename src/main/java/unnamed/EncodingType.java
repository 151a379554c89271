package unnamed;

/** The RFB rectangle encodings the VNC client (ModeController) asks for and decodes, with their wire numbers. */
public enum EncodingType {
    RAW(0),
    COPY_RECT(1),
    DESKTOP_SIZE(-223);

    public final int code;

    EncodingType(int code) {
        this.code = code;
    }

    /** The encoding with this wire number, or null for one the client does not decode. */
    public static EncodingType of(int code) {
        for (EncodingType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
