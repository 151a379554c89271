package unnamed;

import java.io.IOException;

/** The code's name for okhttp's call of a request on a client; hands on to okhttp's Call. */
public final class HttpCall {
    public final okhttp3.Call call;

    public HttpCall(HttpClient client, Request request, boolean forWebSocket) {
        this.call = client.newCall(request.request);
    }

    /** Runs the call; an IOException goes out undeclared, as from okhttp's Kotlin. */
    public HttpResponse execute() {
        try {
            return new HttpResponse(call.execute());
        } catch (IOException e) {
            throw HttpCall.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public void cancel() {
        call.cancel();
    }
}
