package unnamed;

/** The code's name for okhttp's Request, built from a RequestBuilder. */
public final class Request {
    public final okhttp3.Request request;

    public Request(RequestBuilder builder) {
        if (builder.url == null) throw new IllegalStateException("url == null");
        this.request = builder.builder.url(builder.url.url).build();
    }
}
