package unnamed;

/** An image as the chat stages and sends it: its MIME type and the Base64 text of its bytes (EncodedImage). */
public interface ImageSource {
    String getMimeType();

    String getBase64();
}
