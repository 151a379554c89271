package unnamed;

import java.io.IOException;

import okio.BufferedSource;

/** okio's BufferedSource of a response body under the code's name; hands on to it. */
public final class ResponseSource {
    public final BufferedSource source;

    public ResponseSource(BufferedSource source) {
        this.source = source;
    }

    public String readUtf8() throws IOException {
        return source.readUtf8();
    }

    public String readUtf8Line() throws IOException {
        return source.readUtf8Line();
    }

    public boolean exhausted() throws IOException {
        return source.exhausted();
    }
}
