package unnamed;

/** The code's name for okhttp's HttpUrl; hands on to it. */
public final class HttpUrl {
    public final okhttp3.HttpUrl url;

    public HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    /** The parsed http(s) URL, or null when the text is not one. */
    public static HttpUrl parse(String text) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(text);
        return parsed == null ? null : new HttpUrl(parsed);
    }

    public HttpUrl resolve(String link) {
        okhttp3.HttpUrl resolved = url.resolve(link);
        return resolved == null ? null : new HttpUrl(resolved);
    }

    public UrlBuilder newBuilder() {
        return new UrlBuilder(url.newBuilder());
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
