package unnamed;

/** A file name's MIME type, by its extension. */
public final class MimeTypes {
    private MimeTypes() {
    }

    public static String mimeTypeFor(String name) {
        return SftpViewModel.mimeTypeFor(name);
    }
}
