package unnamed;

/** okhttp's RequestBody.create under the code's name. */
public final class RequestBodies {
    private RequestBodies() {
    }

    public static RequestBody create(String content, MediaType contentType) {
        return new RequestBody(okhttp3.RequestBody.create(content, contentType == null ? null : contentType.mediaType));
    }
}
