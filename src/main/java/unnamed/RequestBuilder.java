package unnamed;

/** The code's name for okhttp's Request.Builder: the url is set as a field, the rest hands on. */
public final class RequestBuilder {
    public HttpUrl url;
    public final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    public RequestBuilder method(String method, RequestBody body) {
        builder.method(method, body == null ? null : body.body);
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }
}
