package unnamed;

import okhttp3.OkHttpClient;

/** The code's name for okhttp's client (binding 9), built from its builder. */
public class HttpClient extends OkHttpClient {
    public HttpClient(OkHttpClient.Builder builder) {
        super(builder);
    }
}
