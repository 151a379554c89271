package unnamed;

import java.io.IOException;

/** The code's name for okhttp's call of a request on a client; hands on to okhttp's Call. */
public final class HttpCall {
    public final okhttp3.Call call;

    /** Whether this call was cancelled (through cancel). */
    public volatile boolean canceled;

    public HttpCall(HttpClient client, Request request, boolean forWebSocket) {
        this.call = client.newCall(request.request);
    }

    public HttpCall(okhttp3.Call call) {
        this.call = call;
    }

    /** Runs the call on okhttp's dispatcher; its answer or failure goes to the callback. */
    public void enqueue(ResponseCallback callback) {
        HttpCall self = this;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(self, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) {
                callback.onResponse(self, new HttpResponse(response));
            }
        });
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
        canceled = true;
        call.cancel();
    }
}
