package unnamed;

import java.io.IOException;

/** The code's name for okhttp's ResponseBody; hands on to it. */
public final class ResponseBody implements BodyReader {
    public final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    @Override
    public ResponseSource source() {
        return new ResponseSource(body.source());
    }

    @Override
    public String string() {
        try {
            return body.string();
        } catch (IOException e) {
            throw HttpCall.<RuntimeException>rethrow(e);
        }
    }

    public byte[] bytes() {
        try {
            return body.bytes();
        } catch (IOException e) {
            throw HttpCall.<RuntimeException>rethrow(e);
        }
    }
}
