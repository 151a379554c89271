package unnamed;

/** A built okhttp request under the code's name (the web socket upgrade TunnelWebSocket opens). */
public final class PreparedRequest {
    public final okhttp3.Request request;

    public PreparedRequest(okhttp3.Request request) {
        this.request = request;
    }
}
