package unnamed;

/**
 * An image encoded for sending: its MIME type and the Base64 text of its bytes.
 */
public final class EncodedImage implements ImageSource {
    public final String mimeType;
    public final String base64;

    public EncodedImage(String mimeType, String base64) {
        this.mimeType = mimeType;
        this.base64 = base64;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getBase64() {
        return base64;
    }
}
