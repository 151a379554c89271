package unnamed;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A call over the app's HTTP client, run on the IO context (kind 2, CoroutineBlock kind 6): a GET
 * of url whose redirect, when it answers with one, is not followed; the result is its Location
 * header, or null when it has none or the host could not be reached.
 */
public final class HttpClientCall implements Function2<Object, Continuation<?>, Object> {
    public final HttpClient client;
    public final String url;
    public final byte kind;

    public HttpClientCall(HttpClient client, String url, Continuation<?> continuation, byte kind) {
        this.client = client;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<?> continuation) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.header("Location");
        } catch (IOException e) {
            return null;
        }
    }
}
