package unnamed;

import java.io.IOException;

/** okhttp's Callback under the code's names: the answer to an enqueued call, or its failure. */
public interface ResponseCallback {
    void onResponse(HttpCall call, HttpResponse response);

    void onFailure(HttpCall call, IOException e);
}
