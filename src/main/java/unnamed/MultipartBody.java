package unnamed;

import java.util.List;

/** The code's name for okhttp's MultipartBody: built by okhttp's builder from the boundary, type and parts. */
public final class MultipartBody extends RequestBody {
    public static final MediaType FORM = new MediaType(okhttp3.MultipartBody.FORM);

    public MultipartBody(ByteString boundary, MediaType type, List<MultipartPart> parts) {
        super(build(boundary, type, parts));
    }

    private static okhttp3.MultipartBody build(ByteString boundary, MediaType type, List<MultipartPart> parts) {
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder(boundary.bytes.utf8()).setType(type.mediaType);
        for (MultipartPart part : parts) {
            builder.addPart(part.headers.headers, part.body.body);
        }
        return builder.build();
    }
}
