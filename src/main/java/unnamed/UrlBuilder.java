package unnamed;

/** The code's name for okhttp's HttpUrl.Builder; hands on to it. */
public final class UrlBuilder {
    public final okhttp3.HttpUrl.Builder builder;

    public UrlBuilder(okhttp3.HttpUrl.Builder builder) {
        this.builder = builder;
    }

    public UrlBuilder addQueryParameter(String name, String value) {
        builder.addQueryParameter(name, value);
        return this;
    }

    public HttpUrl build() {
        return new HttpUrl(builder.build());
    }
}
