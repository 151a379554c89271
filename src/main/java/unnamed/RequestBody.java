package unnamed;

/** The code's name for okhttp's RequestBody; hands on to it. */
public class RequestBody {
    public final okhttp3.RequestBody body;

    public RequestBody(okhttp3.RequestBody body) {
        this.body = body;
    }
}
