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

    /** Opens a web socket for the request; okhttp's callbacks go to the listener's v, w, s, t, u and x. */
    public okhttp3.WebSocket openWebSocket(PreparedRequest request, NetworkUtils listener) {
        return newWebSocket(request.request, new okhttp3.WebSocketListener() {
            @Override
            public void onOpen(okhttp3.WebSocket webSocket, okhttp3.Response response) {
                listener.x(webSocket, response);
            }

            @Override
            public void onMessage(okhttp3.WebSocket webSocket, String text) {
                listener.w(webSocket, text);
            }

            @Override
            public void onMessage(okhttp3.WebSocket webSocket, okio.ByteString bytes) {
                listener.v(webSocket, bytes);
            }

            @Override
            public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
                listener.s(webSocket, reason);
            }

            @Override
            public void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
                listener.t(webSocket, code, reason);
            }

            @Override
            public void onFailure(okhttp3.WebSocket webSocket, Throwable error, okhttp3.Response response) {
                listener.u(webSocket, error, response);
            }
        });
    }
}
