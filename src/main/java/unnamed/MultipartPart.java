package unnamed;

/** One part of a multipart body: its headers and its body. */
public final class MultipartPart {
    public final HeaderSet headers;
    public final RequestBody body;

    public MultipartPart(HeaderSet headers, RequestBody body) {
        this.headers = headers;
        this.body = body;
    }
}
