package unnamed;

import okhttp3.OkHttpClient;

/** The code's name for okhttp's client (binding 9), built from its builder. */
public class HttpClient extends OkHttpClient {
    public HttpClient(OkHttpClient.Builder builder) {
        super(builder);
    }

    /** Opens a web socket for the request, under the code's names. */
    public WebSocket newWebSocket(Request request, okhttp3.WebSocketListener listener) {
        return new WebSocket(newWebSocket(request.request, listener));
    }
}
