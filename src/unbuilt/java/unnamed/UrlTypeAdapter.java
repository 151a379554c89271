/*
 * Converts java.net.URL values to and from JSON strings. Both a JSON null token and the literal
 * text "null" read back as null.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws MalformedURLException {
        // The null token is consumed with v0() so the reader moves past it before returning.
        if (jsonReader.B0() == JsonToken.NULL) {
            jsonReader.v0();
            return null;
        }
        String text = jsonReader.z0();
        if (text.equals("null")) {
            return null;
        }
        // Text that is not a valid URL throws MalformedURLException to the caller.
        return new URL(text);
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        String externalForm;
        URL url = (URL) obj;
        if (url == null) {
            externalForm = null;
        } else {
            externalForm = url.toExternalForm();
        }
        jsonWriter2.value(externalForm);
    }
}
