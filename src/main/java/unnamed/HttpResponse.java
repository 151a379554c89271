package unnamed;

import java.io.Closeable;

/** okhttp's Response (a final class) under the code's name: its parts as fields, close hands on. */
public final class HttpResponse implements Closeable {
    public final okhttp3.Response response;
    public final int code;
    public final boolean successful;
    public final HeaderSet headers;
    public final ResponseBody body;

    public HttpResponse(okhttp3.Response response) {
        this.response = response;
        this.code = response.code();
        this.successful = response.isSuccessful();
        this.headers = new HeaderSet(response.headers());
        this.body = response.body() == null ? null : new ResponseBody(response.body());
    }

    public static String header(HttpResponse response, String name) {
        return response.response.header(name);
    }

    /** The start of the body (up to 1 MiB), read without consuming it. */
    public okhttp3.ResponseBody peekBody() throws java.io.IOException {
        return response.peekBody(1 << 20);
    }

    @Override
    public void close() {
        response.close();
    }
}
