package unnamed;

import java.io.IOException;

/** The code's name for okhttp's call of a request on a client; hands on to okhttp's Call. */
public final class HttpCall {
    public final okhttp3.Call call;

    public HttpCall(HttpClient client, Request request, boolean forWebSocket) {
        this.call = client.newCall(request.request);
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(call.execute());
    }

    public void cancel() {
        call.cancel();
    }
}
