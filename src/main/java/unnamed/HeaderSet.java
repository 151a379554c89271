package unnamed;

import java.util.List;

/** The code's name for okhttp's Headers; hands on to it. */
public final class HeaderSet {
    public final okhttp3.Headers headers;

    public HeaderSet(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public HeaderSet(String[] namesAndValues) {
        this(okhttp3.Headers.of(namesAndValues));
    }

    public String get(String name) {
        return headers.get(name);
    }

    /** Every Set-Cookie header line. */
    public List<String> cookies() {
        return headers.values("Set-Cookie");
    }
}
